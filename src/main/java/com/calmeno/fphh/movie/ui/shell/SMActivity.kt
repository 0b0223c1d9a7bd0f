/*
 * Keeps this screen open until the attribution live data reports true, then opens MainActivity2
 * and finishes this screen so back does not return to it.
 */
package com.calmeno.fphh.movie.ui.shell

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.calmeno.fphh.commo2.attribution.UserAttribution
import com.calmeno.fphh.movie.ui.main.MainActivity2

class SMActivity:AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UserAttribution.isPromoteUserLiveData.observe(this){
            if(it){
                startActivity(Intent(this,MainActivity2::class.java))
                finish()
            }
        }
    }
}
