package com.fennovio.webad.core

/** A page element's box in page pixels: left, top, width and height. */
data class ElementRect(val leftBound: Float, val position: Float, val minEdge: Float, val size: Float)
