package com.obbetix.bmi.exercise.home.activity

import android.os.Bundle
import com.obbetix.bmi.exercise.home.R
import com.obbetix.bmi.exercise.home.base.BaseActivity

/**
 * Shows the fragment whose class the "fragment" extra names, created by the fragment manager's
 * factory as for any fragment the app adds.
 */
class FragmentHostActivity : BaseActivity() {

    companion object {
        const val EXTRA_FRAGMENT = "fragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_host)
        if (savedInstanceState == null) {
            val fragment = supportFragmentManager.fragmentFactory
                .instantiate(classLoader, intent.getStringExtra(EXTRA_FRAGMENT)!!)
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commit()
        }
    }
}
