package com.biz.adlibs

/**
 * 包含结果和取消方法的类
 * @param result 结果
 * @param onCancellation 取消方法
 */
internal data class ResultWithCancellation<T>(
    @JvmField val result: T?,
    @JvmField val onCancellation: (cause: Throwable) -> Unit,
) {
    /**
     * Replaces the generated data-class text; result and handler print via their own toString.
     */
    override fun toString(): String =
        "CompletedWithCancellation(result=$result, onCancellation=$onCancellation)"
}
