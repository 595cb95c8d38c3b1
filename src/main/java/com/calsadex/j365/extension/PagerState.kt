/*
 * True only when currentPage equals pageCount minus one, so an empty pager gives false.
 */
package com.calsadex.j365.extension

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@ExperimentalPagerApi
fun PagerState.isLastPage(): Boolean {
    return currentPage == (pageCount - 1)
}
