/*
 * Decides whether a URL fits a pattern: matchesUrl trims a fixed trailing suffix from both, tries
 * exact equality, then asks matchesTemplate, which turns the template into a regular expression
 * and requires the whole URL to match it.
 */
package com.fennovio.webad

import java.util.regex.Pattern

//此类用于处理地址规则
object TemplateMatcher {
    // 将模板转换为正则表达式，再检查地址是否与之完全匹配
    fun matchesTemplate(template: String, url: String): Boolean {
        val pattern = Pattern.compile(StringFog.decrypt(byteArrayOf(), byteArrayOf()))
        val matcher = pattern.matcher(template)

        val replacements = mutableListOf<String>()
        var templateRegex = template
        var index = 0

        while (matcher.find()) {
            val key = matcher.group(1)!!
            replacements.add(key)
            // The whole match becomes a token such as {0}, and its group 1 is stored at that
            // index; replace rewrites every copy of that text, so a repeated match leaves a later
            // index with no token.
            templateRegex = templateRegex.replace(matcher.group(), "{${index++}}")
        }

        templateRegex = templateRegex.replace(Regex(StringFog.decrypt(byteArrayOf(), byteArrayOf())), StringFog.decrypt(byteArrayOf(), byteArrayOf()))

        // Each stored key is put back where the token built from i between two fixed strings
        // appears.
        replacements.forEachIndexed { i, replacement ->
            templateRegex = templateRegex.replace("${StringFog.decrypt(byteArrayOf(), byteArrayOf())}$i${StringFog.decrypt(byteArrayOf(), byteArrayOf())}", replacement)
        }
        println(templateRegex)
        println(url)
        // matches() needs the entire URL to fit; an invalid built regex throws
        // PatternSyntaxException.
        return Pattern.compile(templateRegex).matcher(url).matches()
    }

    //比较两个url是否相同，同时支持匹配地址模板
    fun matchesUrl(pattern: String, url: String): Boolean {
        var newUrl = url
        var newPattern = pattern
        if (newUrl.endsWith(StringFog.decrypt(byteArrayOf(), byteArrayOf()))) {
            // Only one final character is cut, whatever the suffix length.
            newUrl = newUrl.substring(0, newUrl.length - 1)
        }
        if (newPattern.endsWith(StringFog.decrypt(byteArrayOf(), byteArrayOf()))) {
            newPattern = newPattern.substring(0, newPattern.length - 1)
        }
        if (newUrl == newPattern) {
            return true
        }
        if (matchesTemplate(newPattern, newUrl)) {
            return true
        }
        return false
    }


}
