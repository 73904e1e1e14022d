package store.home.listener

import com.cysarex.dorvotro_module_store.data.StoreHomeResult
import com.cysarex.dorvotro_module_store.home.adapter.HomeMultiItemAdapter
import com.youth.banner.listener.OnBannerListener

/**
 * All banner slides open one target, whatever slide index is passed in.
 */
class BannerClickListener(val adapter: HomeMultiItemAdapter, val result: StoreHomeResult) : OnBannerListener {
    override fun OnBannerClick(i: Int) {
        // The slide index is unused; an empty advertising list throws.
        adapter.startJumPath(result.advertising[0].contents?.get(0))
    }
}
