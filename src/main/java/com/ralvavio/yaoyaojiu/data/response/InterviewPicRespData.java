/*
 * Has no fields; saveInterviewPicData returns it inside ResponseData, so no payload value can be
 * read from it.
 */
package com.ralvavio.yaoyaojiu.data.response;

public class InterviewPicRespData {
}
