/*
 * An empty activity; AppConfig opens it when the profile setting is 1.
 */
package com.boranuonline.datingapp.views

import android.app.Activity

class ProfileActivity2 : Activity()
