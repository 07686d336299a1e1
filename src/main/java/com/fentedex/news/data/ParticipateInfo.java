/*
 * Whether a phone number has taken part in an activity.
 */
package com.fentedex.news.data;

public class ParticipateInfo {
}
