package com.cysarex.dorvotro;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cysarex.dorvotro_module_main.view.MainActivity;
import com.cysarex.dorvotro_module_money.article.view.ArticleDetailActivity;
import com.cysarex.dorvotro_module_money.article.view.ArticleMainActivity;
import com.cysarex.standin.StandInRequest;
import com.cysarex.standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.article.listener.ArticleListFragment;
import app.money.task.view.MoneyTaskHomeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The money tab's 新闻资讯 menu: the channels, a channel's paged news, an article and its reading award. */
@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {

    /**
     * Started by each test and stopped after it, so every test reads only its own data file.
     */
    private StandInServer server;

    @After
    public void stopServer() {
        TestSupport.stopServer(server);
    }

    /**
     * The menu opens the channels (头条, 财经); 头条 shows 10 news, then 2 more at the end; a news item
     * opens its article with the channel's other news; reading it to the end offers the award,
     * which is recorded once: the next article offers none (1 award a day).
     */
    @Test
    public void menuOpensChannelsNewsAndArticleWhoseAwardIsTakenOnce() throws Exception {
        server = TestSupport.startServerWithUser("articles.json");
        ArticleMainActivity main = Robolectric.buildActivity(ArticleMainActivity.class, openFromMoneyTab("新闻资讯", ArticleMainActivity.class)).setup().get();
        ViewPager pager = main.findViewById(R.id.mViewPager);
        // list(main) stays null until a visible list has an adapter, so it is checked before its
        // size; 10 is the channel's first page.
        MoneyTabTest.waitUntil(() -> pager.getAdapter() != null && list(main) != null && list(main).adapter.getData().size() == 10);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("财经", pager.getAdapter().getPageTitle(1));
        ArticleListFragment news = list(main);
        // Asks for the next page directly instead of scrolling to the end; 10 + 2 gives the 12
        // awaited below.
        news.onLoadMoreRequested();
        MoneyTabTest.waitUntil(() -> news.adapter.getData().size() == 12);

        // The first row is 头条新闻01, the title checked once the article opens.
        news.recyclerView.getChildAt(0).performClick();
        // Kept so the same article can be opened a second time further down.
        Intent article = TestSupport.startedActivity(ArticleDetailActivity.class);
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, article).setup().get();
        RecyclerView related = detail.findViewById(R.id.mRcv);
        // 11 related rows are the 12 loaded news minus the one opened. The award value must also
        // have arrived before the clock is moved.
        MoneyTabTest.waitUntil(() -> related.getAdapter().getItemCount() == 11 && Double.valueOf(0.5).equals(detail.getAwardValue()));
        assertEquals("头条新闻01", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // Moves the main looper's clock 21 seconds so the screen's delayed reading work runs
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        DialogFragment award = dialog(detail);
        assertEquals("0.5", ((TextView) award.getView().findViewById(R.id.tv_value)).getText().toString());
        // Closing the dialog is what claims the award; the toast confirms the server recorded it.
        award.getView().findViewById(R.id.tv_close).performClick();
        MoneyTabTest.waitUntil(() -> "领取成功，创币+0.5".equals(TestSupport.toastText()));

        ArticleDetailActivity again = Robolectric.buildActivity(ArticleDetailActivity.class, article).setup().get();
        // Two info requests, one per opened screen, ensure this screen's own reply has arrived
        // before its clock is moved.
        MoneyTabTest.waitUntil(() -> infoAsked() == 2 && Double.valueOf(0.5).equals(again.getAwardValue()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        // The loading view is gone and no dialog is shown, so the same elapsed time offered
        // nothing this time.
        assertEquals(View.GONE, again.findViewById(R.id.mConsLoading).getVisibility());
        assertEquals(null, dialog(again));
    }

    /** A refused news list (an unknown channel) shows its message and the list's error view. */
    @Test
    public void refusedNewsListShowsItsMessage() throws Exception {
        server = TestSupport.startServerWithUser("articles-refused.json");
        ArticleMainActivity main = Robolectric.buildActivity(ArticleMainActivity.class).setup().get();
        MoneyTabTest.waitUntil(() -> "频道不存在".equals(TestSupport.toastText()));
        assertEquals(0, list(main).adapter.getData().size());
        assertEquals(View.GONE, main.findViewById(R.id.mProgressBar).getVisibility());
    }

    /** Opens the money tab, taps the menu item with this name and returns the screen it starts. */
    static Intent openFromMoneyTab(String menuName, Class<?> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles so the tab's fragment and its menu request are started before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.rb_2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The menu names come from the server, so the click waits until the name is shown.
        MoneyTabTest.waitUntil(() -> withText(main.getWindow().getDecorView(), menuName) != null);
        View item = withText(main.getWindow().getDecorView(), menuName);
        // Climbs from the text to the row whose parent is the RecyclerView, because the click is
        // taken by the row.
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = TestSupport.startedActivity(screen);
        assertTrue(menuName + " opens " + screen.getSimpleName(), started != null);
        return started;
    }

    /**
     * Counts article info requests. The first test waits for 2, one for each detail screen it
     * opened.
     */
    private int infoAsked() {
        int asked = 0;
        for (StandInRequest request : server.requests()) {
            asked += request.route.equals("app-server.example/applis/yz_article_info") ? 1 : 0;
        }
        return asked;
    }

    /** The shown page's news list. */
    private static ArticleListFragment list(FragmentActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            // A page that is not shown, or whose adapter is not yet set, is skipped; null means no
            // such list yet.
            if (fragment instanceof ArticleListFragment && fragment.isVisible() && ((ArticleListFragment) fragment).adapter != null) {
                return (ArticleListFragment) fragment;
            }
        }
        return null;
    }

    /** The shown dialog fragment of the screen, or null. */
    static DialogFragment dialog(FragmentActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            // A dialog fragment with a created view counts as shown; one never shown or already
            // gone has none.
            if (fragment instanceof DialogFragment && fragment.getView() != null) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Depth-first, returning the first shown TextView whose whole text matches. Hidden copies,
     * such as those on other pages, are skipped.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
