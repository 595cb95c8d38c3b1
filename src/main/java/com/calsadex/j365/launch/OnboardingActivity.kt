/*
 * Shows a swipeable series of onboarding pages, one per OnboardingPage value, on a background
 * colored by the Librarian's journal color, with a page indicator and a Skip/Next label below.
 * Tapping the label calls startSignIn. When onSignedIn is called, moveAlong records that the
 * tutorial was seen, opens the journal screen and finishes this activity. One pager state drives
 * the pager, the indicator and the label text, so the label switches to "Next" on the last page.
 */
package com.calsadex.j365.launch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.calsadex.j365.base.BaseActivity
import com.calsadex.j365.data.Prefs
import com.calsadex.j365.extension.isLastPage
import com.calsadex.j365.model.Journal
import com.calsadex.j365.ui.Theme
import com.calsadex.j365.util.Librarian
import com.calsadex.j365.util.Navigator

class OnboardingActivity : BaseActivity() {
    companion object {
        /**
         * Builds an explicit intent with no extras that targets this activity.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, OnboardingActivity::class.java)
        }
    }

    /**
     * Overrides the base class flag with a constant false.
     */
    override fun shouldConnect(): Boolean {
        return false
    }

    @OptIn(ExperimentalPagerApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Page order follows the enum's declaration order, and the array size sets the pager
        // count, so adding an enum value adds a page.
        val pages = OnboardingPage.values()
        // The Librarian is created for Journal.DAYS_OF_ME and is used here only for the background
        // color.
        val librarian = Librarian(this, Journal.DAYS_OF_ME)
        setContent {
            Theme {
                Scaffold {
                    Column(
                        modifier = Modifier.background(
                            color = Color(
                                librarian.journalColor()
                            )
                        )
                    ) {
                        // The pager starts at page 0, and rememberPagerState keeps the current
                        // page across recompositions.
                        val pagerState = rememberPagerState(0)
                        // The pager fills 93% of the column's height, which leaves the rest for
                        // the indicator row below it.
                        HorizontalPager(
                            count = pages.size,
                            state = pagerState,
                            modifier = Modifier.fillMaxHeight(0.93f)
                        ) {
                            // The pager passes the page index as it, from 0 to pages.size - 1.
                            val onboardingPage = pages[it]
                            Column {
                                // A null contentDescription marks the image as decorative for
                                // accessibility services.
                                Image(
                                    painter = painterResource(onboardingPage.imageRes),
                                    contentDescription = null,
                                    modifier = Modifier.align(Alignment.CenterHorizontally)
                                )
                                Text(
                                    text = stringResource(id = onboardingPage.text),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(16.dp),
                                    color = Color.White,
                                    fontSize = 24.sp,
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                        Box(modifier = Modifier.fillMaxWidth()) {
                            HorizontalPagerIndicator(
                                pagerState = pagerState,
                                modifier = Modifier
                                    .padding(16.dp)
                                    .align(Alignment.BottomCenter),
                                activeColor = Color.White
                            )
                            // The label comes from the isLastPage extension on the shared pager
                            // state. Its text is a literal rather than a string resource.
                            Text(
                                text = if (pagerState.isLastPage()) "Next" else "Skip",
                                modifier = Modifier
                                    .align(Alignment.BottomEnd)
                                    .clickable {
                                        // Both labels run the same action, so Skip does not bypass
                                        // sign-in. It only skips the remaining pages.
                                        startSignIn()
                                    }
                                    .padding(horizontal = 32.dp, vertical = 16.dp),
                                color = Color.White
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onSignedIn(googleSignInAccount: GoogleSignInAccount) {
        super.onSignedIn(googleSignInAccount)
        // The base handler runs before the navigation.
        moveAlong()
    }

    private fun moveAlong() {
        // The flag is saved before navigating. finish() then removes this screen from the back
        // stack, so Back does not return to onboarding.
        Prefs.setHasSeenTutorial(true)
        Navigator.navigateToJournalActivity(this, null)
        finish()
    }

}
