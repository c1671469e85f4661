/*
 * Turns a list of method arguments into one comma-joined string, putting strings in single quotes
 * and nested lists in brackets; the vararg overload packs its arguments into a list for that.
 */
package com.ironsource.mediationsdk.testSuite.d

object a {

    private fun formatValue(v: Any?) = if (v is String) "'$v'" else "$v"

    @JvmStatic
    fun a(methodArgs: List<Any?>): String {
        var res = ""

        methodArgs.forEach {
            val arg = if (it is List<*>) formatList(it) else formatValue(it)
            res += arg + ","
        }
        // Example: ["x", 1, [2, "y"]] gives 'x',1,[2,'y'] and an empty list gives an empty string.
        return res.removeSuffix(",")
    }

    private fun formatList(list: List<*>): String {
        var res = "["
        for (i in list) {
            res += formatValue(i) + ","
        }
        return res.removeSuffix(",") + "]"
    }

    @JvmStatic
    fun a(vararg items: Any?): List<Any?> = listOf(*items)
}
