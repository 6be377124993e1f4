package com.google.firebase.ktx

/** Stand-in for Firebase (not served here): the receiver of the analytics extension. */
object Firebase
