package com.fennovio.webad.core

/** A page element's box in page pixels: left, top, width and height. */
data class ElementRect(val left: Float, val top: Float, val width: Float, val height: Float)
