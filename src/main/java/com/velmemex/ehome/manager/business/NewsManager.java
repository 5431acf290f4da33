/*
 * Registers a single handler, under key 1, that requests one page of news. The newsId slot
 * supplies the application id, and the page index and page size pass straight into the request.
 * The request is turned into a body and sign under the news list method name and posted on the
 * EventBus as a RequestEvent.
 */
package com.velmemex.ehome.manager.business;

import android.content.Context;

import com.velmemex.ehome.api.req.HttpService;
import com.velmemex.ehome.event.NewsEvent;
import com.velmemex.ehome.event2.RequestEvent;
import com.velmemex.ehome.util.SecureBodyFactory;
import com.velmemex.ehome.manager.common.http.HttpApiManager;
import com.velmemex.ehome.model.News;
import com.velmemex.ehome.request.cpf.osys.news.NewsListGetRequest;
import com.then.manager.core.BaseManager;
import com.then.manager.core.GEvent;
import com.then.manager.core.IEventProcess;

import rx.Observable;

import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class NewsManager extends BaseManager<NewsEvent> {
    protected NewsManager(Context context) {
        super(context);
        eventProcessContainer.put(1, new NewListGetProcess());
    }


    private class NewListGetProcess implements IEventProcess<NewsEvent> {
        @Override
        public void processEvent(NewsEvent newsEvent) {
            NewsListGetRequest newsListGetRequest = new NewsListGetRequest(newsEvent.getUser());
            newsListGetRequest.setSysId(newsEvent.getNewsId());
            newsListGetRequest.set_page(newsEvent.getPageIndex());
            newsListGetRequest.set_pageSize(newsEvent.getPageSize());
            RequestBody requestBody = SecureBodyFactory.buildJsonBody(newsListGetRequest);
            String bodySign = SecureBodyFactory.encryptJson("ehome.osys.news.list.get", newsListGetRequest);
            Observable<List<News>> callLogo = HttpApiManager.getInstance()
                    .getCPFService(HttpService.class).requestNewsList(bodySign, requestBody);

            // No callback and no cache flags are set, so the RequestEvent keeps whatever its
            // three-argument constructor gives. This is the only handler in these managers posted
            // without a callback.
            RequestEvent LogoListRequestEvent = new RequestEvent(callLogo, newsListGetRequest, "ehome.osys.news.list.get");
            EventBus.getDefault().post(GEvent.Builder(LogoListRequestEvent));
        }
    }
}
