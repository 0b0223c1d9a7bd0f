/*
 * Names the states PageStatusView can show; GONG hides that view.
 */
package com.calmeno.fphh.movie.widgets

enum class PageStatus {
    ERROR,
    NO_DATA,
    LOADING,
    GONG,
}
