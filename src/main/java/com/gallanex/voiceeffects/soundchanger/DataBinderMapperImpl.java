/*
 * Resolves the generated data binding class for each of this app's layouts. A layout resource id
 * goes through layoutIdMap to an index from 1 to 31, and getDataBinder switches on that index,
 * checks the root view's tag and builds the binding class paired with that layout. getLayoutId
 * works the other way: it turns a "layout/<name>_0" tag into an R.layout id by reflection and
 * accepts it only if layoutIdMap knows that id. The LAYOUT_ constants, the values stored in the
 * static block and the switch cases must stay in step, since a mismatch sends a layout to the
 * wrong binding class or to none.
 */
package com.gallanex.voiceeffects.soundchanger;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.binding.FileOptionsBinding;
import app.binding.EffectItemBinding;
import app.binding.LanguageScreenBinding;
import app.binding.ListItemBinding;
import app.binding.DeleteDialogBinding;
import app.binding.LanguageItemBinding;
import app.binding.HomeScreenBinding;
import app.binding.GuideItemBinding;
import app.binding.MusicPlayerBinding;
import app.binding.RootBinding;
import app.binding.FilesScreenBinding;
import app.binding.OnboardingScreenBinding;
import app.binding.FolderMediaBinding;
import app.binding.RateUsBinding;
import app.binding.RenameDialogBinding;
import app.binding.RingtoneTypeDialogBinding;
import app.binding.PermissionScreenBinding;
import app.binding.WaitDialogBinding;
import app.binding.RecordBinding;
import app.binding.BackgroundListBinding;
import app.binding.SettingsBinding;
import app.binding.EffectListBinding;
import app.binding.SplashScreenBinding;
import app.binding.TextInputBinding;
import app.binding.VolumeBinding;
import app.binding.PlayerBinding;
import app.binding.AdjustmentBinding;
import app.binding.ToolbarScreenBinding;
import app.binding.TwoButtonDialogBinding;
import app.binding.ExitDialogBinding;
import app.binding.LoadingDialogBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Indices start at 1 because SparseIntArray.get returns 0 for an absent key, and getDataBinder
     * reads 0 as "not handled here". Each constant is a case label and must equal the value stored
     * for its layout in the static block.
     */
    private static final int LAYOUT_ACTIVITYAUDIOSAVED = 1;
    private static final int LAYOUT_ACTIVITYLANGUAGE = 2;
    private static final int LAYOUT_ACTIVITYMAIN = 3;
    private static final int LAYOUT_ACTIVITYMUSICPLAYER = 4;
    private static final int LAYOUT_ACTIVITYMYVOICEEFFECT = 5;
    private static final int LAYOUT_ACTIVITYONBOARDING = 6;
    private static final int LAYOUT_ACTIVITYOPENFILEAUDIO = 7;
    private static final int LAYOUT_ACTIVITYPERMISSION = 8;
    private static final int LAYOUT_ACTIVITYRECORDAUDIO = 9;
    private static final int LAYOUT_ACTIVITYSETTING = 10;
    private static final int LAYOUT_ACTIVITYSPLASH = 11;
    private static final int LAYOUT_ACTIVITYTEXTTOAUDIO = 12;
    private static final int LAYOUT_ACTIVITYVOICEEFFECT = 13;
    private static final int LAYOUT_BTSMENUFILE = 14;
    private static final int LAYOUT_DIALOGCANCEL = 15;
    private static final int LAYOUT_DIALOGDELETE = 16;
    private static final int LAYOUT_DIALOGEXITAPP = 17;
    private static final int LAYOUT_DIALOGLOADING = 18;
    private static final int LAYOUT_DIALOGRATEAPP = 19;
    private static final int LAYOUT_DIALOGRENAME = 20;
    private static final int LAYOUT_DIALOGSETASRINGTONE = 21;
    private static final int LAYOUT_DIALOGWAIT = 22;
    private static final int LAYOUT_FRAGMENTAMBIENT = 23;
    private static final int LAYOUT_FRAGMENTEFFECT = 24;
    private static final int LAYOUT_ITEMADJUSTMENTAMBIENT = 25;
    private static final int LAYOUT_ITEMADJUSTMENTEFFECT = 26;
    private static final int LAYOUT_ITEMEFFECT = 27;
    private static final int LAYOUT_ITEMFILEAUDIO = 28;
    private static final int LAYOUT_ITEMLANGUAGE = 29;
    private static final int LAYOUT_ITEMONBOARDING = 30;
    /**
     * The highest index, 31, also sizes layoutIdMap, so its 31 entries fit without the array
     * growing.
     */
    private static final int LAYOUT_LAYOUTEMPTY = 31;
    // Maps layout resource ids to the internal layout indices above
    public static final SparseIntArray layoutIdMap = new SparseIntArray(31);
    static {
        // The static block writes literals rather than the LAYOUT_ constants, so renumbering a
        // constant means changing its literal here too. For example, activity_audio_saved stores
        // 1, which selects case LAYOUT_ACTIVITYAUDIOSAVED.
        layoutIdMap.put(R.layout.activity_audio_saved, 1);
        layoutIdMap.put(R.layout.activity_language, 2);
        layoutIdMap.put(R.layout.activity_main, 3);
        layoutIdMap.put(R.layout.activity_music_player, 4);
        layoutIdMap.put(R.layout.activity_my_voice_effect, 5);
        layoutIdMap.put(R.layout.activity_onboarding, 6);
        layoutIdMap.put(R.layout.activity_open_file_audio, 7);
        layoutIdMap.put(R.layout.activity_permission, 8);
        layoutIdMap.put(R.layout.activity_record_audio, 9);
        layoutIdMap.put(R.layout.activity_setting, 10);
        layoutIdMap.put(R.layout.activity_splash, 11);
        layoutIdMap.put(R.layout.activity_text_to_audio, 12);
        layoutIdMap.put(R.layout.activity_voice_effect, 13);
        layoutIdMap.put(R.layout.bts_menu_file, 14);
        layoutIdMap.put(R.layout.dialog_cancel, 15);
        layoutIdMap.put(R.layout.dialog_delete, 16);
        layoutIdMap.put(R.layout.dialog_exit_app, 17);
        layoutIdMap.put(R.layout.dialog_loading, 18);
        layoutIdMap.put(R.layout.dialog_rate_app, 19);
        layoutIdMap.put(R.layout.dialog_rename, 20);
        layoutIdMap.put(R.layout.dialog_set_as_ringtone, 21);
        layoutIdMap.put(R.layout.dialog_wait, 22);
        layoutIdMap.put(R.layout.fragment_ambient, 23);
        layoutIdMap.put(R.layout.fragment_effect, 24);
        layoutIdMap.put(R.layout.item_adjustment_ambient, 25);
        layoutIdMap.put(R.layout.item_adjustment_effect, 26);
        layoutIdMap.put(R.layout.item_effect, 27);
        layoutIdMap.put(R.layout.item_file_audio, 28);
        layoutIdMap.put(R.layout.item_language, 29);
        layoutIdMap.put(R.layout.item_on_boarding, 30);
        // Each layout resource is a key exactly once. Putting the same key again would overwrite
        // the earlier index, so only the later one would survive.
        layoutIdMap.put(R.layout.layout_empty, 31);
    }

    /**
     * Returns a new one-element list holding the data binding library's base adapters mapper,
     * which makes that mapper available to the runtime next to this one.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Returns null when layoutId is not in layoutIdMap. Otherwise the root view must carry that
     * layout's exact tag, or the method throws: RuntimeException for a null tag,
     * IllegalArgumentException for any other tag. Example: R.layout.dialog_rename maps to 20, case
     * LAYOUT_DIALOGRENAME checks for "layout/dialog_rename_0", and a new RenameDialogBinding is
     * returned.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unknown id yields the SparseIntArray default 0, which fails the test below and falls
        // through to return null.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the id is recognised, so an untagged view for an unknown
            // layout returns null instead of throwing.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Binding class names do not follow layout names (activity_main gets
            // HomeScreenBinding, layout_empty gets RootBinding), so this switch is the only link
            // between a layout and its class. Changing a class in a case changes what this method
            // returns for that layout.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYAUDIOSAVED: {
                    // equals is called on the literal, so the tag may be any Object; a non-String
                    // tag simply fails the match and reaches the throw below.
                    if ("layout/activity_audio_saved_0".equals(tag)) {
                        return new ToolbarScreenBinding(bindingComponent, view);
                    }
                    // The message carries both the expected layout name and the tag actually found
                    // on the view.
                    throw new IllegalArgumentException("The tag for activity_audio_saved is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLANGUAGE: {
                    if ("layout/activity_language_0".equals(tag)) {
                        return new LanguageScreenBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new HomeScreenBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMUSICPLAYER: {
                    if ("layout/activity_music_player_0".equals(tag)) {
                        return new MusicPlayerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_music_player is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMYVOICEEFFECT: {
                    if ("layout/activity_my_voice_effect_0".equals(tag)) {
                        return new FilesScreenBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_voice_effect is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYONBOARDING: {
                    if ("layout/activity_onboarding_0".equals(tag)) {
                        return new OnboardingScreenBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYOPENFILEAUDIO: {
                    if ("layout/activity_open_file_audio_0".equals(tag)) {
                        return new FolderMediaBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_open_file_audio is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPERMISSION: {
                    if ("layout/activity_permission_0".equals(tag)) {
                        return new PermissionScreenBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRECORDAUDIO: {
                    if ("layout/activity_record_audio_0".equals(tag)) {
                        return new RecordBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_record_audio is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSETTING: {
                    if ("layout/activity_setting_0".equals(tag)) {
                        return new SettingsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPLASH: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new SplashScreenBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTEXTTOAUDIO: {
                    if ("layout/activity_text_to_audio_0".equals(tag)) {
                        return new TextInputBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_text_to_audio is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVOICEEFFECT: {
                    if ("layout/activity_voice_effect_0".equals(tag)) {
                        // activity_voice_effect and activity_my_voice_effect differ only by "my_"
                        // but bind to PlayerBinding and FilesScreenBinding respectively, so keep
                        // the two cases distinct when editing either.
                        return new PlayerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_voice_effect is invalid. Received: " + tag);
                }
                case  LAYOUT_BTSMENUFILE: {
                    if ("layout/bts_menu_file_0".equals(tag)) {
                        return new FileOptionsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bts_menu_file is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCANCEL: {
                    if ("layout/dialog_cancel_0".equals(tag)) {
                        return new TwoButtonDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_cancel is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGDELETE: {
                    if ("layout/dialog_delete_0".equals(tag)) {
                        return new DeleteDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_delete is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGEXITAPP: {
                    if ("layout/dialog_exit_app_0".equals(tag)) {
                        return new ExitDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_exit_app is invalid. Received: " + tag);
                }
                // dialog_loading is bound with LoadingDialogBinding and dialog_wait with
                // WaitDialogBinding. Keep the tag and class pairs together when renaming either one.
                case  LAYOUT_DIALOGLOADING: {
                    if ("layout/dialog_loading_0".equals(tag)) {
                        return new LoadingDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGRATEAPP: {
                    if ("layout/dialog_rate_app_0".equals(tag)) {
                        return new RateUsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_rate_app is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGRENAME: {
                    if ("layout/dialog_rename_0".equals(tag)) {
                        return new RenameDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_rename is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSETASRINGTONE: {
                    if ("layout/dialog_set_as_ringtone_0".equals(tag)) {
                        return new RingtoneTypeDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_set_as_ringtone is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGWAIT: {
                    if ("layout/dialog_wait_0".equals(tag)) {
                        return new WaitDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_wait is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTAMBIENT: {
                    if ("layout/fragment_ambient_0".equals(tag)) {
                        return new BackgroundListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ambient is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTEFFECT: {
                    if ("layout/fragment_effect_0".equals(tag)) {
                        return new EffectListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_effect is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMADJUSTMENTAMBIENT: {
                    if ("layout/item_adjustment_ambient_0".equals(tag)) {
                        return new VolumeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_adjustment_ambient is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMADJUSTMENTEFFECT: {
                    if ("layout/item_adjustment_effect_0".equals(tag)) {
                        return new AdjustmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_adjustment_effect is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMEFFECT: {
                    if ("layout/item_effect_0".equals(tag)) {
                        return new EffectItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_effect is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFILEAUDIO: {
                    if ("layout/item_file_audio_0".equals(tag)) {
                        return new ListItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_file_audio is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMLANGUAGE: {
                    if ("layout/item_language_0".equals(tag)) {
                        return new LanguageItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMONBOARDING: {
                    if ("layout/item_on_boarding_0".equals(tag)) {
                        return new GuideItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_on_boarding is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTEMPTY: {
                    // This is the last index, 31. Adding a layout takes a new constant 32, a
                    // matching entry in layoutIdMap and a new case here.
                    if ("layout/layout_empty_0".equals(tag)) {
                        return new RootBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_empty is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutIdMap has no entry for layoutId, because every index from 1 to
        // 31 has a case that either returns or throws.
        return null;
    }

    /**
     * Multi-root variant. An empty array returns null. For a known layout, the first view must
     * have a tag or a RuntimeException is thrown. Every other path returns null, so no binding is
     * built from several root views here.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Checked first so that views[0] is never read from an empty array.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root view's tag is inspected; the remaining views are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Inverse lookup from tag to R.layout id. Returns 0 when the tag is malformed, names no
     * R.layout field, or names a layout this mapper does not bind.
     */
    @Override
    public int getLayoutId(String tag) {
        // Tags read "layout/<name>_0"; only the layouts mapped above are known here.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            // Null or malformed tags return 0 before any reflection. The "layout/" prefix and "_0"
            // suffix cannot overlap, so any tag passing this test has at least nine characters and
            // the substring below is always valid.
            return 0;
        }
        try {
            // Strips the 7-character "layout/" and the 2-character "_0": "layout/dialog_rename_0"
            // becomes "dialog_rename". That static int field of R.layout is then read by
            // reflection, with a null receiver because the field is static.
            int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
            // A field that exists in R.layout but has no layoutIdMap entry still yields 0, which
            // keeps this method consistent with getDataBinder.
            return layoutIdMap.get(layoutId) > 0 ? layoutId : 0;
        } catch (ReflectiveOperationException ex) {
            return 0;
        }
    }

    /**
     * Id 0 gives "_all"; every other id gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The layouts declare no variables, so BR holds only _all.
        return localId == 0 ? "_all" : null;
    }
}
