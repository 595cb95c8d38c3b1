/*
 * Opens the prompts screen through Navigator, always for Journal.DAYS_OF_ME, whatever journal is
 * currently shown.
 */
package com.calsadex.j365.journal

import com.calsadex.j365.model.Journal
import com.calsadex.j365.util.Navigator

internal class NavigateToPromptsAction(private val activity: JournalActivity) : () -> Unit {
    override fun invoke() {
        Navigator.navigateToPrompts(activity, Journal.DAYS_OF_ME)
    }
}
