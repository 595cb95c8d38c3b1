/*
 * Shows a static About screen: a top bar with the title and a back button, above a padded message,
 * both taken from string resources. Callers open it with the Intent built by newIntent; the
 * activity keeps no state of its own, and all layout is built in onCreate through Compose inside
 * the app Theme, on top of BaseActivity.
 */
package com.calsadex.j365.about

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calsadex.j365.R
import com.calsadex.j365.base.BaseActivity
import com.calsadex.j365.ui.Theme

class AboutActivity: BaseActivity() {

    companion object {
        /**
         * The Intent carries no extras, since the screen shows only fixed resource text.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, AboutActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Scaffold passes the top bar's inner padding as it; applying it before the extra
        // 16.dp keeps the message from being drawn under the bar.
        setContent {
            Theme {
                // The back icon calls finish, closing only this activity and returning to whatever
                // started it.
                Scaffold(
                    topBar = {
                        TopAppBar(
                            title = {
                                Text(stringResource(R.string.about))
                            },
                            navigationIcon = {
                                IconButton(
                                    onClick = ::finish,
                                    content = {
                                        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "back")
                                    }
                                )
                            }
                        )
                    },
                    content = {
                        Text(stringResource(R.string.about_message), Modifier.padding(it).padding(16.dp))
                    },
                )
            }
        }
    }

}
