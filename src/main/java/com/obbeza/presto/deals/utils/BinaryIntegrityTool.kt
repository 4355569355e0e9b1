/*
 * Asks RootChecker for the app's repo off the main thread and, when the answer is not ORIGIN,
 * calls the activity's invalidRepo on the main thread. Activities that are not a BaseActivity are
 * ignored and get no check.
 */
package com.obbeza.presto.deals.utils

import android.app.Activity
import com.obbeza.presto.deals.baseview.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BinaryIntegrityTool {

    private val scope = MainScope()

    fun validate(activity: Activity) {

        if (activity is BaseActivity) {

            scope.launch(Dispatchers.IO) {

                val repo = RootChecker.fetchRepo(activity.applicationContext)

                // Any repo other than the original one is reported back on the main thread
                if ("ORIGIN" != repo) {

                    withContext(Dispatchers.Main) {

                        activity.invalidRepo(repo)
                    }
                }
            }
        }
    }
}
