/*
 * Copies the activity's contact-form views out of the inflated layout into its fields, and clears
 * them again. bind first hands the same target and source to the base binder. It then looks up
 * each of the 21 views by its layout id and casts it to the field's type. unbind runs the base
 * unbind and then nulls the same 21 fields. Both methods must stay in step with each other and
 * with the @Bind fields of CompleteContactActivity.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.widget.EditText;

import butterknife.ButterKnife;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity$$ViewBinder;

/**
 * The type parameter lets one binder serve CompleteContactActivity and any subclass of it.
 */
public class CompleteContactActivity$$ViewBinder<T extends CompleteContactActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The base binder works on the same target and source before any of the fields below are
        // filled.
        super.bind(finder, target, source);
        // findRequiredView fails with an error quoting the description string if the id is absent
        // from the layout. castView does the same if the view is not of the field's type. A
        // renamed id or a changed widget therefore breaks at bind time rather than later.
        target.relativeLayoutLXR1 = finder.castView(finder.findRequiredView(source, R.id.rl_auth_step2_lxr1, "field 'relativeLayoutLXR1'"), R.id.rl_auth_step2_lxr1, "field 'relativeLayoutLXR1'");
        target.relativeLayoutLXR2 = finder.castView(finder.findRequiredView(source, R.id.rl_auth_step2_lxr2, "field 'relativeLayoutLXR2'"), R.id.rl_auth_step2_lxr2, "field 'relativeLayoutLXR2'");
        target.relativeLayoutLXR3 = finder.castView(finder.findRequiredView(source, R.id.rl_auth_step2_lxr3, "field 'relativeLayoutLXR3'"), R.id.rl_auth_step2_lxr3, "field 'relativeLayoutLXR3'");
        target.relativeLayoutRelation1 = finder.castView(finder.findRequiredView(source, R.id.rl_auth_step2_relation1, "field 'relativeLayoutRelation1'"), R.id.rl_auth_step2_relation1, "field 'relativeLayoutRelation1'");
        target.relativeLayoutRelation2 = finder.castView(finder.findRequiredView(source, R.id.rl_auth_step2_relation2, "field 'relativeLayoutRelation2'"), R.id.rl_auth_step2_relation2, "field 'relativeLayoutRelation2'");
        target.relativeLayoutRelation3 = finder.castView(finder.findRequiredView(source, R.id.rl_auth_step2_relation3, "field 'relativeLayoutRelation3'"), R.id.rl_auth_step2_relation3, "field 'relativeLayoutRelation3'");
        // The phone fields are plain text views. The activity fills them from the contact the user
        // picks.
        target.textViewPhone1 = finder.castView(finder.findRequiredView(source, R.id.phone1, "field 'textViewPhone1'"), R.id.phone1, "field 'textViewPhone1'");
        target.textViewPhone2 = finder.castView(finder.findRequiredView(source, R.id.phone2, "field 'textViewPhone2'"), R.id.phone2, "field 'textViewPhone2'");
        target.textViewPhone3 = finder.castView(finder.findRequiredView(source, R.id.phone3, "field 'textViewPhone3'"), R.id.phone3, "field 'textViewPhone3'");
        // The activity attaches its click listener to these icons to open the contact picker for
        // each row.
        target.imageViewContact1 = finder.castView(finder.findRequiredView(source, R.id.iv_contact1, "field 'imageViewContact1'"), R.id.iv_contact1, "field 'imageViewContact1'");
        target.imageViewContact2 = finder.castView(finder.findRequiredView(source, R.id.iv_contact2, "field 'imageViewContact2'"), R.id.iv_contact2, "field 'imageViewContact2'");
        target.imageViewContact3 = finder.castView(finder.findRequiredView(source, R.id.iv_contact3, "field 'imageViewContact3'"), R.id.iv_contact3, "field 'imageViewContact3'");
        // Name and address fields are EditTexts, so the user can type or correct what the picker
        // or the server filled in.
        target.editTextName1 = finder.castView(finder.findRequiredView(source, R.id.name1, "field 'editTextName1'"), R.id.name1, "field 'editTextName1'");
        target.editTextName2 = finder.castView(finder.findRequiredView(source, R.id.name2, "field 'editTextName2'"), R.id.name2, "field 'editTextName2'");
        target.editTextName3 = finder.castView(finder.findRequiredView(source, R.id.name3, "field 'editTextName3'"), R.id.name3, "field 'editTextName3'");
        // These show the chosen relation label. The activity converts that text back into a
        // relation code when it submits.
        target.textViewType1 = finder.castView(finder.findRequiredView(source, R.id.type1, "field 'textViewType1'"), R.id.type1, "field 'textViewType1'");
        target.textViewType2 = finder.castView(finder.findRequiredView(source, R.id.type2, "field 'textViewType2'"), R.id.type2, "field 'textViewType2'");
        target.textViewType3 = finder.castView(finder.findRequiredView(source, R.id.type3, "field 'textViewType3'"), R.id.type3, "field 'textViewType3'");
        target.editTextAdd1 = finder.castView(finder.findRequiredView(source, R.id.et_address1, "field 'editTextAdd1'"), R.id.et_address1, "field 'editTextAdd1'");
        target.editTextAdd2 = finder.castView(finder.findRequiredView(source, R.id.et_address2, "field 'editTextAdd2'"), R.id.et_address2, "field 'editTextAdd2'");
        target.editTextAdd3 = finder.castView(finder.findRequiredView(source, R.id.et_address3, "field 'editTextAdd3'"), R.id.et_address3, "field 'editTextAdd3'");
    }

    @Override
    public void unbind(T target) {
        // Runs the base unbind first, then clears every field set in bind, so no view references
        // stay in the activity.
        super.unbind(target);
        target.relativeLayoutLXR1 = null;
        target.relativeLayoutLXR2 = null;
        target.relativeLayoutLXR3 = null;
        target.relativeLayoutRelation1 = null;
        target.relativeLayoutRelation2 = null;
        target.relativeLayoutRelation3 = null;
        target.textViewPhone1 = null;
        target.textViewPhone2 = null;
        target.textViewPhone3 = null;
        target.imageViewContact1 = null;
        target.imageViewContact2 = null;
        target.imageViewContact3 = null;
        target.editTextName1 = null;
        target.editTextName2 = null;
        target.editTextName3 = null;
        target.textViewType1 = null;
        target.textViewType2 = null;
        target.textViewType3 = null;
        target.editTextAdd1 = null;
        target.editTextAdd2 = null;
        target.editTextAdd3 = null;
    }
}
