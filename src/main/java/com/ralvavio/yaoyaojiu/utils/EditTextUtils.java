/*
 * Checks the text of an EditText, ignoring surrounding spaces, and can show a long toast saying
 * why it was rejected. The empty check returns true for empty input, but the phone and password
 * checks return true only for valid input.
 */
package com.ralvavio.yaoyaojiu.utils;

import android.widget.EditText;

public class EditTextUtils {
    public static boolean isEmptyInput(EditText editText, boolean isToast) {
        if (StringUtils.isEmpty(editText.getEditableText().toString().trim())) {
            if(isToast){
                ToastUtils.show("输入不能为空");
            }
            return true;
        } else {
            return false;
        }
    }

    public static boolean validPhoneInput(EditText editText, boolean isToast) {
        String text = editText.getEditableText().toString().trim();
        // Empty input is tested first, so it gets the empty message rather than the format
        // message.
        if(StringUtils.isEmpty(text)){
            if(isToast){
                ToastUtils.show("输入不能为空");
            }
        }
        else if(!RegexUtils.isValidPhoneNum(text)){
            if(isToast){
                ToastUtils.show("你输入的手机号不正确");
            }
        }else {
            return true;
        }
        return false;
    }

    public static boolean validPassInput(EditText editText, boolean isToast) {
        String text = editText.getEditableText().toString().trim();
        if(StringUtils.isEmpty(text)){
            if(isToast){
                ToastUtils.show("输入不能为空");
            }
        }
        else if(!RegexUtils.isValidPass(text)){
            if(isToast){
                ToastUtils.show("密码格式不正确，无法注册");
            }
        }else {
            return true;
        }
        return false;
    }
}
