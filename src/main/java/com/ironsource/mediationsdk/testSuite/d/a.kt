package com.ironsource.mediationsdk.testSuite.d

object a {

    private fun jjjk77k77kjj(v: Any?) = if (v is String) "'$v'" else "$v"

    @JvmStatic
    fun a(methodArgs: List<Any?>): String {
        var res = ""

        methodArgs.forEach {
            val arg = if (it is List<*>) kk7j77jjj7(it) else jjjk77k77kjj(it)
            res += arg + ","
        }
        return res.removeSuffix(",")
    }

    private fun kk7j77jjj7(list: List<*>): String {
        var res = "["
        for (i in list) {
            res += jjjk77k77kjj(i) + ","
        }
        return res.removeSuffix(",") + "]"
    }

    @JvmStatic
    fun a(vararg items: Any?): List<Any?> = listOf(*items)
}
