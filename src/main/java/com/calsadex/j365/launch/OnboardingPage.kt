/*
 * Lists the onboarding pages, each pairing an image drawable resource with the string resource for
 * its tutorial text.
 */
package com.calsadex.j365.launch

import com.calsadex.j365.R

enum class OnboardingPage(val imageRes: Int, val text: Int) {
    Intro(R.drawable.ic_365_white_128dp, R.string.tutorial_part_1),
    Lock(R.drawable.ic_lock_outline_white_128dp, R.string.tutorial_part_2),
    Time(R.drawable.ic_calendar_128dp, R.string.tutorial_part_3),
    Drive(R.drawable.ic_drive_white_128dp, R.string.tutorial_part_4)
}
