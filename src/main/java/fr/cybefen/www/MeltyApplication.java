package fr.cybefen.www;

import android.app.Application;
import android.content.Context;

import com.facebook.FacebookSdk;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.google.gson.Gson;
import com.lanrovo.cmp.global.ConsentToolConfiguration;
import com.lanrovo.cmp.manager.ConsentManager;
import com.pushwoosh.Pushwoosh;
import com.soltebex.SolteBexFactory;
import com.squareup.picasso.Picasso;

import fr.cybefen.www.dagger2.component.ApplicationComponent;
import fr.cybefen.www.dagger2.component.DaggerApplicationComponent;
import fr.cybefen.www.dagger2.module.ContextModule;
import fr.cybefen.www.global.Constants;
import fr.cybefen.www.listener.MNGSdkInitListener;
import fr.cybefen.www.tools.BackgroundManager;

/**
 * The application: holds the one dependency graph of the app, initialises Fresco and the ad SDK,
 * and tracks the app's activities for the foreground and background calls.
 */
public class MeltyApplication extends Application {
    private static MeltyApplication sInstance;
    private ApplicationComponent mApplicationComponent;
    /**
     * Null until the ad SDK ends its initialisation, then whether it succeeded.
     */
    private Boolean mMNGSdkInitialized;
    private MNGSdkInitListener mMNGSdkInitListener;

    public static MeltyApplication getInstance() {
        return sInstance;
    }

    public static Context getContext() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        mApplicationComponent = DaggerApplicationComponent.builder()
                .contextModule(new ContextModule(this))
                .build();
        // No native code: the image pipeline keeps its bytes in Java buffers and decodes with the
        // platform's decoders.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .experiment().setNativeCodeDisabled(true)
                .build(), null, false);
        // The article's share button needs the SDK; its app id is the setting facebook_app_id.
        FacebookSdk.sdkInitialize(this);
        registerActivityLifecycleCallbacks(BackgroundManager.getInstance());
        SolteBexFactory.initialize(this, this::onMNGSdkInitEnded);
        Pushwoosh.getInstance().registerForPushNotifications();
    }

    private void onMNGSdkInitEnded(boolean initialized) {
        mMNGSdkInitialized = initialized;
        if (mMNGSdkInitListener != null) {
            MNGSdkInitListener listener = mMNGSdkInitListener;
            // Called back once: the splash never unsets its registration.
            mMNGSdkInitListener = null;
            if (initialized) listener.onSdkInitialized();
            else listener.onSdkFail();
        }
    }

    /**
     * The listener is called back when the ad SDK's initialisation ends, at once if it already has.
     */
    public void setMNGSdkInitListener(MNGSdkInitListener listener) {
        mMNGSdkInitListener = listener;
        if (mMNGSdkInitialized != null) onMNGSdkInitEnded(mMNGSdkInitialized);
    }

    public ApplicationComponent getApplicationComponent() {
        return mApplicationComponent;
    }

    public boolean isLoggedIn() {
        return mApplicationComponent.getPreferences().isLoggedIn();
    }

    /**
     * Logs the user out: the stored user, password and subscriptions go, the menu stays.
     */
    public void clearCache() {
        mApplicationComponent.getPreferences().clearCache();
    }

    /**
     * Configures the consent manager before MainActivity shows it.
     */
    public void initCMP() {
        ConsentManager.sharedInstance.configure(this, getResources().getInteger(R.integer.cmp_app_id), Constants.CMP.LANG_CMP,
                new ConsentToolConfiguration(R.color.cmp_background, 0, 0), Constants.CMP.PUB_CC);
    }

    public Picasso getPicasso() {
        return mApplicationComponent.getPicasso();
    }

    public Gson getGson() {
        return mApplicationComponent.getGson();
    }
}
