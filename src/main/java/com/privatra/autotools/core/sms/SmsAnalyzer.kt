package com.privatra.autotools.core.sms

import android.content.Context
import com.privatra.autotools.core.room.AppDatabase
import com.privatra.autotools.core.sms.data.VerificationCodeSms
import java.util.regex.Pattern

/**
 * 识别短信中的验证码。
 * 1. 先用用户保存的规则（smscoderegex 表）：正则匹配到的第一个分组（没有分组则为整段匹配）即验证码；
 * 2. 否则短信须含有验证码关键字，取离关键字最近的 4 到 8 位数字（或含数字的字母数字串）。
 * 服务商取短信中【】或 [] 里的签名。
 */
class SmsAnalyzer(private val context: Context) {

    fun analyseVerificationSms(body: String?): VerificationCodeSms? {
        if (body.isNullOrEmpty()) {
            return null
        }
        val code = codeByRules(body) ?: codeByKeywords(body) ?: return null
        return VerificationCodeSms(body, code, serviceProvider(body))
    }

    private fun codeByRules(body: String): String? {
        val rules = try {
            AppDatabase.getInstance(context, null).smsCodeRegexDao().selectAll()
        } catch (e: Exception) {
            return null
        }
        for (rule in rules) {
            val regex = rule.regex
            if (regex.isNullOrEmpty()) continue
            val matcher = try {
                Pattern.compile(regex).matcher(body)
            } catch (e: Exception) {
                continue
            }
            if (matcher.find()) {
                val code = if (matcher.groupCount() >= 1 && matcher.group(1) != null) matcher.group(1) else matcher.group()
                if (!code.isNullOrEmpty()) return code
            }
        }
        return null
    }

    private fun codeByKeywords(body: String): String? {
        var keywordAt = -1
        for (keyword in KEYWORDS) {
            val i = body.indexOf(keyword, ignoreCase = true)
            if (i >= 0 && (keywordAt < 0 || i < keywordAt)) {
                keywordAt = i
            }
        }
        if (keywordAt < 0) {
            return null
        }
        var best: String? = null
        var bestDistance = Int.MAX_VALUE
        for (pattern in arrayOf(DIGITS, ALPHANUMERIC)) {
            val matcher = pattern.matcher(body)
            while (matcher.find()) {
                val distance = Math.abs(matcher.start() - keywordAt)
                if (distance < bestDistance) {
                    bestDistance = distance
                    best = matcher.group()
                }
            }
            if (best != null) return best
        }
        return best
    }

    private fun serviceProvider(body: String): String {
        val matcher = PROVIDER.matcher(body)
        if (matcher.find()) {
            return matcher.group(1) ?: matcher.group(2) ?: ""
        }
        return ""
    }

    companion object {
        private val KEYWORDS = arrayOf("验证码", "校验码", "动态码", "确认码", "激活码", "动态密码", "随机码", "verification code", "code")
        private val DIGITS = Pattern.compile("(?<![0-9A-Za-z])[0-9]{4,8}(?![0-9A-Za-z])")
        private val ALPHANUMERIC = Pattern.compile("(?<![0-9A-Za-z])(?=[A-Za-z]*[0-9])[0-9A-Za-z]{4,8}(?![0-9A-Za-z])")
        private val PROVIDER = Pattern.compile("【([^】]+)】|\\[([^\\]]+)]")
    }
}
