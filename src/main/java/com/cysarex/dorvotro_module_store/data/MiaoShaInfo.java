package com.cysarex.dorvotro_module_store.data;

import java.util.List;

/**
 * Reply of the flash-sale goods request: the goods in result.goodsList.
 */
public class MiaoShaInfo {

    public int status;
    public String message;
    public Result result;

    public static class Result {
        /**
         * One page of sale goods, as asked for by MiaoShaPresenter.loadPage.
         */
        public List<MiaoShaGoods> goodsList;
    }
}
