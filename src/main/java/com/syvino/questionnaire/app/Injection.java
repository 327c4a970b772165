/*
 * Assembles the app's data repository: an ApiService created from RetrofitClient feeds the HTTP
 * data source, which is paired with the local data source and handed to
 * QuestRepository.getInstance. Every piece comes from a getInstance factory, so whether repeated
 * calls share instances depends on those factories.
 */
package com.syvino.questionnaire.app;

import com.syvino.questionnaire.data.QuestRepository;
import com.syvino.questionnaire.data.source.HttpDataSource;
import com.syvino.questionnaire.data.source.LocalDataSource;
import com.syvino.questionnaire.data.source.http.HttpDataSourceImpl;
import com.syvino.questionnaire.data.source.http.service.ApiService;
import com.syvino.questionnaire.data.source.local.LocalDataSourceImpl;
import com.syvino.questionnaire.utils.RetrofitClient;

/**
 * 注入全局的数据仓库
 */
public class Injection {

    public static QuestRepository provideQuestRepository() {
        //网络API服务
        ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);
        //网络数据源
        HttpDataSource httpDataSource = HttpDataSourceImpl.getInstance(apiService);
        //本地数据源
        LocalDataSource localDataSource = LocalDataSourceImpl.getInstance();
        //两条分支组成一个数据仓库
        return QuestRepository.getInstance(httpDataSource, localDataSource);
    }
}
