package store.home.listener

import com.cysarex.dorvotro_module_store.data.StoreHomeResult
import com.cysarex.dorvotro_module_store.home.adapter.HomeMultiItemAdapter
import com.youth.banner.listener.OnBannerListener

/**
 * Each banner slide opens its own target.
 */
class BannerClickListener(val adapter: HomeMultiItemAdapter, val result: StoreHomeResult) : OnBannerListener {
    override fun OnBannerClick(i: Int) {
        // An empty advertising list throws.
        adapter.startJumPath(result.advertising[0].contents?.get(i))
    }
}
