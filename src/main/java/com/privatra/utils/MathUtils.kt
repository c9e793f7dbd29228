package com.privatra.utils

object MathUtils {
    /**
     * 求最小值
     * @param ints 参与比较的数
     * @return 最小值，没有参数时为 null
     */
    @JvmStatic
    fun min(vararg ints: Int): Int? {
        return ints.minOrNull()//Math.min的使用(只能用于两个数)
    }
}
