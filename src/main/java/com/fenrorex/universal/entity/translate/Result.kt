package com.fenrorex.universal.entity.translate

/**
 * 原文和译文
 */
data class Result(val src: String, val dst: String?)
