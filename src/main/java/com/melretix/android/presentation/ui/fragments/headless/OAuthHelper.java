/*
 * Runs the two steps of an OAuth 1.0a sign-in for a site off the main thread and reports each
 * result back to the hosting activity. It is a headless fragment, found by a fixed tag and
 * retained across configuration changes, so it keeps one consumer and one provider between the
 * steps. retrieveRequestTokenUrl builds that state for the chosen site and fetches the URL the
 * user must open. retrieveAccessToken then reuses the same consumer and provider with the verifier
 * to obtain the access token and secret. Results reach the activity only if it is attached and
 * implements OAuthListener when a task finishes.
 */
package com.melretix.android.presentation.ui.fragments.headless;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.melretix.android.presentation.environment.DeskEnvironment;
import com.melretix.java.apiclient.util.DeskClientUtils;

import oauth.signpost.OAuthConsumer;
import oauth.signpost.OAuthProvider;
import oauth.signpost.basic.DefaultOAuthConsumer;
import oauth.signpost.basic.DefaultOAuthProvider;

import timber.log.Timber;

public class OAuthHelper extends Fragment{

    public interface OAuthListener{
        void onRequestTokenUrlRetrieved(String requestTokenUrl);
        void onAccessTokenRetrieved(String accessToken,
                                           String accessTokenSecret);
        void onRequestTokenError();
        void onAccessTokenError();
    }

    /**
     * Fixed tag under which attach and detach look up the one instance in the fragment manager.
     */
    private static final String FRAG_TAG = OAuthHelper.class.getCanonicalName();

    /**
     * Passed as the callback with the request-token call.
     */
    public static final String OAUTH_CALLBACK_URL = "desk://android-oauth-success";

    private OAuthConsumer consumer;
    private OAuthProvider provider;

    /**
     * The bound requires the caller to be both an Activity and an OAuthListener, so getParent can
     * later deliver results to it.
     */
    public static <ParentActivity extends Activity & OAuthListener> OAuthHelper attach(ParentActivity parent){
        return attach(parent.getFragmentManager());
    }

    public static <ParentActivity extends Activity & OAuthListener> void detach(ParentActivity parent){
        detach(parent.getFragmentManager());
    }

    /**
     * Returns the fragment already registered under the tag, so repeated calls reuse one instance
     * and its token state; commit only schedules the add.
     */
    private static OAuthHelper attach(FragmentManager fragmentManager){
        OAuthHelper frag = (OAuthHelper) fragmentManager.findFragmentByTag(FRAG_TAG);
        if (frag == null){
            frag = new OAuthHelper();
            fragmentManager.beginTransaction().add(frag, FRAG_TAG).commit();
        }
        return frag;
    }

    /**
     * Does nothing when no fragment is registered under the tag.
     */
    private static void detach(FragmentManager fragmentManager){
        OAuthHelper frag = (OAuthHelper) fragmentManager.findFragmentByTag(FRAG_TAG);
        if (frag != null){
            fragmentManager.beginTransaction().remove(frag).commit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the consumer, provider and running tasks when the activity
        // is recreated; results then go to whichever activity is attached at completion.
        setRetainInstance(true);
    }

    /**
     * Replaces any earlier consumer and provider: the consumer signs with the site's key and
     * secret, and the provider uses that site's request, access and authorize endpoints.
     */
    private void initialize(String siteName){
        DeskEnvironment environment = DeskEnvironment.getBySite(siteName);
        consumer = new DefaultOAuthConsumer(
                environment.getConsumerKey(),
                environment.getConsumerSecret()
        );
        provider = new DefaultOAuthProvider(
                DeskClientUtils.oAuthRequestUrl(siteName),
                DeskClientUtils.oAuthAccessUrl(siteName),
                DeskClientUtils.oAuthAuthorizeUrl(siteName)
        );
    }

    /**
     * Must run before retrieveAccessToken, because it creates the consumer and provider that the
     * second step reuses.
     */
    public void retrieveRequestTokenUrl(String siteName){
        initialize(siteName);
        new AsyncTask<Void, Void, String>(){
            @Override protected String doInBackground(Void... params){
                String url;
                try{
                    url = provider.retrieveRequestToken(consumer, OAUTH_CALLBACK_URL);
                }catch(Exception e){
                    Timber.e(e, "An error occurred while retrieving request token. ");
                    url = null;
                }
                return url;
            }

            // Runs on the main thread; a null or empty URL goes to onRequestTokenError and
            // anything else is passed on unchanged.
            @Override protected void onPostExecute(String requestTokenUrl){
                OAuthListener listener = getParent();
                if (listener != null){
                    if (TextUtils.isEmpty(requestTokenUrl)){
                        listener.onRequestTokenError();
                    }else{
                        listener.onRequestTokenUrlRetrieved(requestTokenUrl);
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Works on the consumer and provider left by retrieveRequestTokenUrl; on success the consumer
     * holds the access token and secret read below.
     */
    public void retrieveAccessToken(String oAuthVerifier){
        new AsyncTask<Void, Void, Boolean>(){
            @Override protected Boolean doInBackground(Void... params){
                boolean success;
                try{
                    provider.retrieveAccessToken(consumer, oAuthVerifier);
                    success = true;
                }catch(Exception e){
                    Timber.e(e, "An error occurred while retrieving access token. ");
                    success = false;
                }
                return success;
            }

            @Override protected void onPostExecute(Boolean success){
                OAuthListener listener = getParent();
                if (listener != null){
                    if (success){
                        listener.onAccessTokenRetrieved(consumer.getToken(), consumer.getTokenSecret());
                    }else{
                        listener.onAccessTokenError();
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Yields null when no activity is attached or it does not implement OAuthListener, so that
     * result is dropped.
     */
    private OAuthListener getParent(){
        Activity activity = getActivity();
        return activity instanceof OAuthListener ? (OAuthListener)activity : null;
    }
}
