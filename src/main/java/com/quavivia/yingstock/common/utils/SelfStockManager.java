/*
 * Keeps the user's watchlist stocks as a list in SpCache. The key carries the user id as a prefix
 * when logged in and is shared when logged out. Every read loads the whole list from the cache,
 * and every write puts the whole modified list back. Callers must re-read after changes, and
 * returned lists are only working copies until written. All public methods are synchronized on the
 * single instance, so each read-modify-write sequence runs without interleaving with others.
 * ContractVo overloads convert through SelfStockVo.getSelfStockVo, and duplicate checks rely on
 * SelfStockVo.equals.
 */
package com.quavivia.yingstock.common.utils;

import com.alrevel.quote2.model.ContractVo;
import com.quavivia.yingstock.AppApplication;
import com.quavivia.yingstock.business.quote.vo.SelfStockVo;
import com.libs.core.common.cache.SpCache;
import com.libs.core.common.manager.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 注意：所有的读取操作都是基于缓存
 * <p>
 * 自选股管理类
 */
public class SelfStockManager {

    private static volatile SelfStockManager instance;
    private SpCache cache;

    /**
     * Lazy double-checked locking on a volatile field, so the instance is created once on first
     * use.
     */
    public static SelfStockManager getInstance() {
        if (instance == null) {
            synchronized (SelfStockManager.class) {
                if (instance == null) {
                    instance = new SelfStockManager();
                }
            }
        }
        return instance;
    }

    private SelfStockManager() {
        // Uses the application instance, so the singleton holds no activity.
        this.cache = SpCache.getInstance(AppApplication.getInstance());
    }

    /**
     * 添加自选股，只缓存
     */
    public synchronized void addStock(ContractVo vo) {
        addStock(SelfStockVo.getSelfStockVo(vo));
    }

    /**
     * 添加自选股，只缓存
     *
     */
    public synchronized void addStock(SelfStockVo vo) {
        if (!containsStock(vo)) {
            List<SelfStockVo> allStocks = getStocks();
            allStocks.add(vo);
            cache.put(getCacheKey(), allStocks, true);
        }
    }

    public synchronized void addStocks(List<SelfStockVo> vos) {
        List<SelfStockVo> allStocks = getStocks();
        for (int i = 0; i < vos.size(); i++) {
            // Duplicates within vos are added once, because the first copy is in allStocks before
            // the second is checked. Example: a stored [A] with vos [B, B, A] becomes [A, B].
            if (!allStocks.contains(vos.get(i))) {
                allStocks.add(vos.get(i));
            }
        }
        cache.put(getCacheKey(), allStocks, true);
    }

    /**
     * 合并缓存中不存在自选股到本地
     */
    public synchronized void mergeStocks(List<SelfStockVo> vos){
        List<SelfStockVo> allStocks = getStocks();
        for (int i = 0; i < vos.size(); i++) {
            if (!allStocks.contains(vos.get(i))) {
                allStocks.add(vos.get(i));
            }
        }
        // Passes the merged list to addStocks, which reloads the cached list, appends the merged
        // entries not already there, and writes once.
        addStocks(allStocks);
    }

    /**
     * 读取不区分用户的旧缓存中的自选股
     */
    public synchronized List<SelfStockVo> getLegacyStocks() {
        // This key is also the logged-out key, so when no user is logged in it reads the same
        // entry as getStocks.
        List<SelfStockVo> list = (List<SelfStockVo>) cache.get("cache_self_stock");
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public synchronized List<SelfStockVo> getStocks() {
        List<SelfStockVo> list = (List<SelfStockVo>) cache.get(getCacheKey());
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * 删除自选股，只删除缓存，需手动刷新
     */
    public synchronized boolean removeStock(ContractVo vo) {

        if (vo == null) {
            return false;
        }

        return removeStock(SelfStockVo.getSelfStockVo(vo));
    }

    /**
     * 删除自选股，只删除缓存，需手动刷新
     */
    public synchronized boolean removeStock(SelfStockVo vo) {

        if (vo == null) {
            return false;
        }

        List<SelfStockVo> stockVos = getStocks();
        //可能存在自选股里面已经手动删除,没有该ContractVo的情况,所以需要判断一下
        for (int i = 0, size = stockVos.size(); i < size; i++) {
            if (vo.equals(stockVos.get(i))) {
                // List.remove(Object) drops the first element equal to vo. When no match exists,
                // the unchanged list is still written back and true is returned.
                stockVos.remove(vo);
                break;
            }
        }
        //写回缓存
        cache.put(getCacheKey(), stockVos, true);
        return true;
    }

    public synchronized boolean removeStocks(List<SelfStockVo> vos) {
        if (vos == null) {
            return false;
        }

        List<SelfStockVo> currentStocks = getStocks();
        for (int i = 0; i < vos.size(); i++) {
            for (int j = 0; j < currentStocks.size(); j++) {
                if (vos.get(i).equals(currentStocks.get(j))) {
                    // Removes by index and stops, so each entry of vos removes at most one
                    // matching stock.
                    currentStocks.remove(j);
                    break;
                }
            }
        }

        cache.put(getCacheKey(), currentStocks, true);
        return true;

    }


    public synchronized void clearStocks() {
        // Stores null. getStocks turns a null read into an empty list.
        cache.put(getCacheKey(), null, true);
    }


    private synchronized String getCacheKey() {
        // The key changes with login state, so lists saved before and after login live in separate
        // entries.
        if (UserManager.getInstance().isLogin()) {
            return UserManager.getInstance().getUserId() + "cache_self_stock";
        }
        return "cache_self_stock";
    }

    public synchronized boolean containsStock(SelfStockVo vo) {
        if (vo != null) {
            List<SelfStockVo> vos = getStocks();
            int size = vos.size();
            for (int i = 0; i < size; i++) {
                if (vo.equals(vos.get(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    public synchronized boolean containsStock(ContractVo vo) {
        return containsStock(SelfStockVo.getSelfStockVo(vo));
    }

}
