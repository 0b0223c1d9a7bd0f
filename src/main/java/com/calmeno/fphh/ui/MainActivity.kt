package com.calmeno.fphh.ui

import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

/** The app-level main screen: ui.welcome.WelcomeActivity opens it for a user who is not promoted. */
@AndroidEntryPoint
class MainActivity : AppCompatActivity()
