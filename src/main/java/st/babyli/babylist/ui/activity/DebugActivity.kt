/*
 * Shows DebugFragment inside contentContainer, below a toolbar set as the action bar with an up
 * arrow.
 */
package st.babyli.babylist.ui.activity

import android.os.Bundle
import common.ToolbarActivity
import databinding.DebugBinding
import st.babyli.babylist.R
import st.babyli.babylist.ui.fragment.DebugFragment

class DebugActivity : ToolbarActivity() {
    lateinit var binding: DebugBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DebugBinding.inflate(layoutInflater)

        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Runs on every onCreate, including recreation, so a fresh DebugFragment, tagged with this
        // activity's simple name, replaces whatever the fragment manager restored.
        supportFragmentManager.beginTransaction().apply {
            replace(
                R.id.contentContainer,
                DebugFragment(),
                DebugActivity::class.simpleName
            )
            commit()
        }
    }
}
