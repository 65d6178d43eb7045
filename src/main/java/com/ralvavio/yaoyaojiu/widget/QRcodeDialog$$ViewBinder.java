/*
 * Fills the four view fields of a QRcodeDialog from its layout and clears them again when
 * unbinding.
 */
package com.ralvavio.yaoyaojiu.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvavio.yaoyaojiu.R;

public class QRcodeDialog$$ViewBinder<T extends QRcodeDialog> implements ButterKnife.ViewBinder<T> {
	/**
	 * Each view is looked up by id and cast to its field type. If a view is missing, ButterKnife
	 * fails, and the quoted field name goes into the error message.
	 */
	@Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.castView(finder.findRequiredView(source, R.id.iv_qrdialog_close, "field 'ivQrdialogClose'"), R.id.iv_qrdialog_close, "field 'ivQrdialogClose'");
		target.ivQrdialogClose = (ImageView) view;
		view = finder.castView(finder.findRequiredView(source, R.id.tv_qrdialog_title, "field 'tvQrdialogTitle'"), R.id.tv_qrdialog_title, "field 'tvQrdialogTitle'");
		target.tvQrdialogTitle = (TextView) view;
		view = finder.castView(finder.findRequiredView(source, R.id.iv_qrdialog_code, "field 'ivQrdialogCode'"), R.id.iv_qrdialog_code, "field 'ivQrdialogCode'");
		target.ivQrdialogCode = (ImageView) view;
		view = finder.castView(finder.findRequiredView(source, R.id.btn_qrdialog_submit, "field 'btnQrdialogSubmit'"), R.id.btn_qrdialog_submit, "field 'btnQrdialogSubmit'");
		target.btnQrdialogSubmit = (Button) view;
	}

	/**
	 * Clearing the fields lets the views be released once the dialog is gone. Any use of them
	 * after this point would throw a NullPointerException.
	 */
	@Override public void unbind(T target) {
		target.ivQrdialogClose = null;
		target.tvQrdialogTitle = null;
		target.ivQrdialogCode = null;
		target.btnQrdialogSubmit = null;
	}


}
