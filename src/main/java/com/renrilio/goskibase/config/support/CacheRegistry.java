/*
 * Pairs each show_type label with a concrete subclass of CommonShareDat inside one shared
 * TypeConfigStore created for that base class and field name. The private constructor builds the
 * store and registers every pair in one pass. Callers reach the store through
 * getInstance().getStore(), so the first getInstance call is what fills it.
 */
package com.renrilio.goskibase.config.support;

import com.renrilio.goskibase.basebean.circle.CircleDataParse;
import com.renrilio.goskibase.basebean.circle.CircleFansDataParse;
import com.renrilio.goskibase.basebean.circle.CircleListData;
import com.renrilio.goskibase.basebean.circle.CircleRankDataParse;
import com.renrilio.goskibase.basebean.circle.CircleTopShareParse;
import com.renrilio.goskibase.basebean.parsedata.AdInfoDatParse;
import com.renrilio.goskibase.basebean.parsedata.AppConfDat;
import com.renrilio.goskibase.basebean.parsedata.IndexCategoryPare;
import com.renrilio.goskibase.basebean.parsedata.PhotoAdInfoDatParse;
import com.renrilio.goskibase.basebean.parsedata.PhotoDatParse;
import com.renrilio.goskibase.basebean.parsedata.PhotoDetailParse;
import com.renrilio.goskibase.basebean.parsedata.PhotoFieldParse;
import com.renrilio.goskibase.basebean.parsedata.PhotoSkiFieldDatParse;
import com.renrilio.goskibase.basebean.parsedata.PhotographParse;
import com.renrilio.goskibase.basebean.parsedata.RecomTagsDatParse;
import com.renrilio.goskibase.basebean.parsedata.RecommentActivitiesParse;
import com.renrilio.goskibase.basebean.parsedata.RecommentTicketsParse;
import com.renrilio.goskibase.basebean.parsedata.ShareDatParse;
import com.renrilio.goskibase.basebean.parsedata.SpecialDatParse;
import com.renrilio.goskibase.basebean.parsedata.TeachDatParse;
import com.renrilio.goskibase.basebean.parsedata.TeachSeriesDatParse;
import com.renrilio.goskibase.basebean.share.CommonShareDat;
import com.renrilio.goskibase.config.TypeConfigStore;

/**
 * @Description: 按 show_type 注册 CommonShareDat 的各个子类型
 */
public class CacheRegistry {

    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully constructed
     * registry to other threads.
     */
    private static volatile CacheRegistry instance;
    /**
     * Static, but only the private constructor writes it, and getInstance runs that constructor at
     * most once, so getStore always returns the store built there.
     */
    private static TypeConfigStore store;

    private CacheRegistry(){
        store = TypeConfigStore.create(CommonShareDat.class,"show_type");
        registerAll();
    }

    /**
     * Forwards one class-and-label pair to the shared store.
     */
    private void register(Class<?> typeClass,String type){
        store.registerSubtype(typeClass,type);
    }

    /**
     * The check outside the lock skips synchronization once the instance exists. The second check
     * inside the lock stops two threads that both saw null from each building a registry.
     */
    public static CacheRegistry getInstance(){
        if(instance ==null){
            synchronized(CacheRegistry.class){
                if(instance ==null){
                    instance = new CacheRegistry();
                }
            }
        }
        return instance;
    }

    /**
     * Runs inside the constructor, before the instance is published. A new show_type label needs a
     * line here, or the store holds no subclass for it.
     */
    private void registerAll(){
        register(ShareDatParse.class, "share");
        register(AdInfoDatParse.class,"suggest_focus_0");
        register(CircleDataParse.class,"tag_cfg");
        register(CircleFansDataParse.class,"tag_topuser");
        register(CircleRankDataParse.class,"tag_speeduser");
        register(CircleTopShareParse.class,"tag_topshare");
        register(CircleListData.class,"my_follow_tags");
        register(SpecialDatParse.class,"suggest_topic");
        register(TeachDatParse.class,"suggest_focusShare");
        register(TeachSeriesDatParse.class,"suggest_focusPosition");
        register(RecommentTicketsParse.class,"suggest_tickt");
        register(RecommentActivitiesParse.class,"suggest_activ");
        register(PhotoDatParse.class,"photo");
        register(PhotoSkiFieldDatParse.class, "snowField");
        register(PhotographParse.class,"userinfoEx");
        register(PhotoFieldParse.class,"timesResort");
        register(PhotoDetailParse.class, "userPhoto");
        register(PhotoAdInfoDatParse.class,"suggest_focus_9");
        register(IndexCategoryPare.class,"button_suggest");
        register(RecomTagsDatParse.class,"tag_suggest");
        register(AppConfDat.class,"app_conf");//app配置信息

    }

    /**
     * Every caller gets the same store, so a subtype registered on it through any caller is seen
     * by all of them.
     */
    public TypeConfigStore getStore() {
        return store;
    }
}
