/*
 * Shows a fixed list of languages, each display name mapped to a locale code, lets the user pick
 * one, and applies it on submit. attachBaseContext wraps the base context through ContextUtils and
 * ViewPump. onCreate reads the current code, then setupLanguageList builds the list and an adapter
 * whose callback stores the chosen code in selectedLanguageCode. The submit click reads that field
 * and calls applyLanguage, which sets the locale and saves the code. It then either opens the home
 * screen on first launch or posts a sticky recreate request, and both paths finish this activity.
 */
package com.lansavan.app.nui.appLanguageSelectionScreen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.lansavan.app.R;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.commonUtils.ContextUtils;
import com.lansavan.app.commonUtils.eventBusEvents.ApplicationRecreateRequest;
import com.lansavan.app.databinding.LanguageSelectionBinding;
import com.lansavan.app.nui.appLanguageSelectionScreen.adapters.LanguageAdapter;
import com.lansavan.app.nui.homeScreenNew.HomeScreenNewActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class AppLanguageSelectionActivity extends AppCompatActivity {

    /**
     * Display names in map order; the adapter shows these and hands one back on selection, so each
     * entry must match a map key exactly.
     */
    ArrayList<String> list = new ArrayList<String>();
    LanguageSelectionBinding binding;

    @Override
    protected void attachBaseContext(Context newBase) {
        Context newContext = ContextUtils.wrapContext(newBase);
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newContext));
    }

    /**
     * Display name to language code; insertion order is kept so positions in list and in the code
     * list built from it line up.
     */
    Map<String, String> languageMap = new LinkedHashMap<>();
    /**
     * Empty until the adapter reports a selection; the submit click treats empty as nothing
     * chosen.
     */
    String selectedLanguageCode = "";
    private void applyLanguage(String code) {
        ContextUtils.setLocale(this, code);

        AppUtils.savePreference("currentLanguageCode", code.toLowerCase(), this);

        // Any stored value other than false counts as first launch, including the empty default
        // for a missing key: the flag is saved, the home screen opens, and the recreate request is
        // skipped.
        if (!AppUtils.getPreference("IS_App_Lunch_First_Time", "", this).equalsIgnoreCase("false")) {
            AppUtils.savePreference("IS_App_Lunch_First_Time", "false", this);
            Intent i = new Intent(this, HomeScreenNewActivity.class);
            startActivity(i);
            finish();
            return;
        }

        // Ask the application to recreate so the language change applies
        EventBus.getDefault().postSticky(new ApplicationRecreateRequest());
        finish();
    }


    private void setupLanguageList() {
        languageMap.put("English", "en");
        languageMap.put("हिंदी / Hindi", "hi");
        languageMap.put("తెలుగు / Telugu", "te");
        languageMap.put("தமிழ் / Tamil", "ta");
        languageMap.put("മലയാളം / Malayalam", "ml");
        languageMap.put("ಕನ್ನಡ / Kannada", "kn");
        languageMap.put("বাংলা / Bengali", "bn");
        languageMap.put("ਪੰਜਾਬੀ / Punjabi", "pa");
        languageMap.put("ภาษาไทย / Thai", "th");
        languageMap.put("bahasa  / Indonesian", "id");
        languageMap.put("Deutsch / German", "de");
        languageMap.put("français / French", "fr");
        languageMap.put("italiano / Italian", "it");
        languageMap.put("português / Portuguese", "pt");
        languageMap.put("polski / Polish", "pl");
        languageMap.put("čeština / Czech", "cs");
        languageMap.put("日本語 / Japanese", "ja");

        // Find the index of the current language in the list
        Set<String> languages = languageMap.keySet();
        list.addAll(languages);
        ArrayList<String> languagesCodes = new ArrayList<>();
        for (String next : languageMap.keySet()) {
            languagesCodes.add(languageMap.get(next));
        }
        // Codes are collected in the same order as list, so the index matches a row: the default
        // en gives 0, while a code not in the map gives -1, which the adapter treats as no
        // preselection.
        selectedIndex = languagesCodes.indexOf(currentLanguageCode);

        LanguageAdapter adapter = new LanguageAdapter(list, selectedIndex, new LanguageAdapter.OnLanguageSelectedListener() {
            @Override
            public void onLanguageSelected(String language) {
                // The adapter reports a display name, and the map turns it back into a code; the
                // button color marks that submit now has something to apply.
                selectedLanguageCode = languageMap.get(language);

                binding.btnSubmit.setBackgroundColor(getResources().getColor(R.color.accent));

            }

        });

        binding.recViewLanguages.setAdapter(adapter);


    }

    String currentLanguageCode="en";
    int selectedIndex=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (LanguageSelectionBinding) DataBindingUtil.setContentView(this, R.layout.activity_app_language_selection);
        // Only a start carrying the extra from equal to AS, in any case, loads the stored
        // language; otherwise the en default is preselected.
        if(getIntent()!=null && getIntent().getStringExtra("from")!=null && getIntent().getStringExtra("from").equalsIgnoreCase("AS")){
            currentLanguageCode =ContextUtils.getLanguage(AppLanguageSelectionActivity.this);
        }
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (selectedLanguageCode.equalsIgnoreCase(""))
                    Toast.makeText(AppLanguageSelectionActivity.this, "Please select a language first.", Toast.LENGTH_SHORT).show();
                else
                    applyLanguage(selectedLanguageCode.toLowerCase());
            }
        });


        // Runs last because it reads both binding and currentLanguageCode.
        setupLanguageList();


    }
}
