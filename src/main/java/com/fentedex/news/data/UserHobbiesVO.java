/*
 * The hobbies stored for the user.
 */
package com.fentedex.news.data;

import java.util.List;

public class UserHobbiesVO {
    public List<InterestEntity> hobbies;
}
