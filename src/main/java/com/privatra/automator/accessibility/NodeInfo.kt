package com.privatra.automator.accessibility

fun NodeInfo.click() {
        // 暂无点击实现
    }
