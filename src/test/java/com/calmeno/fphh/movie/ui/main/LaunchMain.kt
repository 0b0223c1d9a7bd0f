package com.calmeno.fphh.movie.ui.main

import android.content.Intent
import com.google.firebase.FirebaseApp
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Opens the main screen, after the FirebaseApp that the manifest's FirebaseInitProvider makes on a device. */
fun launchMain(intent: Intent? = null): MainActivity2 {
    val app = RuntimeEnvironment.getApplication()
    if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
    return Robolectric.buildActivity(MainActivity2::class.java, intent).setup().get()
}
