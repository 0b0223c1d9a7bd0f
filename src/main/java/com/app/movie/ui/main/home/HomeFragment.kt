package com.app.movie.ui.main.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calmeno.fphh.movie.R
import com.calmeno.fphh.movie.databinding.ZfilmFragmentMainHomeBinding
import com.calmeno.fphh.movie.ui.main.home.movies.MoviesFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.velvinia.app.movie.ui.main.home.featured.FeaturedFragment

/**
 * The home tab: the featured page, then the movies, TV and anime grids (MoviesFragment types 0, 1
 * and 2), titled by R.array.home_tabs.
 */
class HomeFragment : Fragment() {

    private lateinit var binding: ZfilmFragmentMainHomeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ZfilmFragmentMainHomeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titles = resources.getStringArray(R.array.home_tabs)
        // All pages stay alive, so switching keeps each grid's filters and scroll.
        binding.viewPager.offscreenPageLimit = titles.size
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment =
                if (position == 0) FeaturedFragment.newInstance() else MoviesFragment.newInstance(position - 1)

            override fun getItemCount(): Int = titles.size
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }

    companion object {
        @JvmStatic
        fun newInstance(): Fragment = HomeFragment()
    }
}
