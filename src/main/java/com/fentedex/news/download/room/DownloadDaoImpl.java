/*
 * Stores download records in the DownloadDataBase table through Room and reads them back. Each
 * DownloadEntity becomes one 53-column row, together with its optional article and that article's
 * optional publisher and room info. Writes go through an insertion adapter whose bind method fills
 * the placeholders in a fixed order. Two shared statements delete one row by url or every row.
 * Reads reverse the mapping: findByUrl builds at most one entity on the calling thread, and getAll
 * runs the same mapping in a Callable that a LiveData re-runs each time the table changes. Every
 * write runs in a transaction on the one RoomDatabase given to the constructor, and every
 * statement or query acquired is released afterwards.
 */
package com.fentedex.news.download.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fentedex.news.data.ArticleSource;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.ListConverters;
import com.fentedex.news.britenex.RoomInfo;

import app.download5.DownloadDao;
import app.model2.DownloadEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import converters.RoomConverters;

@SuppressWarnings("unchecked")
public final class DownloadDaoImpl implements DownloadDao {
  /**
   * Every statement and query runs against this database. Its transaction methods wrap each write,
   * and its invalidation tracker tells the LiveData from getAll when to query again.
   */
  public final RoomDatabase __db;

  /**
   * The only writer the DAO methods use, so new downloads and changed ones both go through insert.
   * It writes the whole entity as one row with INSERT OR REPLACE.
   */
  public final EntityInsertionAdapter<DownloadEntity> __insertionAdapterOfDownloadEntity;

  /**
   * Reusable compiled statement with no arguments that empties the table. deleteAll acquires it
   * and releases it around each call.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable statement with one placeholder for the url to match. deleteByUrl binds that
   * placeholder before every execution.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByUrl;

  /**
   * Only builds the statement holders here; nothing is sent to the database. Each holder's SQL is
   * compiled from createQuery when the holder is first acquired, so a table whose columns differ
   * from these queries causes an error on first use, not when the DAO is built.
   */
  public DownloadDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter calls createQuery to compile the statement and then calls bind for each entity
    // passed to insert. The placeholder numbers used in bind must stay in step with the column
    // order in the query: moving a column in one place without the other would write values into
    // the wrong columns with no error.
    this.__insertionAdapterOfDownloadEntity = new EntityInsertionAdapter<DownloadEntity>(__db) {
      @Override
      public String createQuery() {
        // Lists 53 columns and 53 placeholders. Slots 1 to 3 are url, parentPath and createTime of
        // the entity itself, 4 to 24 are the 21 article columns, 25 to 35 the 11 pub_ columns and
        // 36 to 53 the 18 roomInfo_ columns. OR REPLACE means that when the new row clashes with
        // an existing one on a key or unique constraint, the old row is deleted and the new one
        // written instead of the insert failing.
        return "INSERT OR REPLACE INTO `DownloadDataBase` (`url`,`parentPath`,`createTime`,`id`,`showStyle`,`subStyle`,`sourceType`,`sid`,`shortLink`,`headerLogoUrl`,`title`,`releaseTime`,`postTime`,`updateTime`,`commentId`,`commentNum`,`likeNum`,`microblogVOS`,`body`,`imgUrls`,`originUrl`,`topicId`,`contentType`,`hashTag`,`pub_name`,`pub_logo`,`pub_authorLogo`,`pub_authorId`,`pub_canFollow`,`pub_isFollow`,`pub_type`,`pub_isVip`,`pub_role`,`pub_identityDisplayName`,`pub_identityType`,`roomInfo_roomLogo`,`roomInfo_roomSystemId`,`roomInfo_roomId`,`roomInfo_roomName`,`roomInfo_roomCover`,`roomInfo_roomIcon`,`roomInfo_typeImage`,`roomInfo_country`,`roomInfo_announcement`,`roomInfo_onlinePeopleNum`,`roomInfo_configLogoUrls`,`roomInfo_topic`,`roomInfo_tag`,`roomInfo_homeownerId`,`roomInfo_homeownerName`,`roomInfo_homeownerAvatar`,`roomInfo_homeownerType`,`roomInfo_isFollow`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadEntity value) {
        // A nullable string is bound with bindString only when it is non-null and with bindNull
        // otherwise. Every text column below follows the same pattern, so a Java null always
        // becomes SQL NULL and never an empty string.
        if (value.url == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.url);
        }
        if (value.parentPath == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.parentPath);
        }
        // The entity's timestamp field is stored in the createTime column, which getAll sorts on.
        // Being a primitive long it is always bound and never NULL, even when the article is
        // missing.
        stmt.bindLong(3, value.timestamp);
        // Read once into a local so the null test and all the field reads below see the same
        // object.
        final ListArticle _tmpArticle = value.article;
        // When the article exists, its primitive fields (showStyle, subStyle, sourceType,
        // postTime, updateTime, commentNum, likeNum, contentType) are always bound as numbers. So
        // an entity saved with an article always has those columns non-NULL, and the read path's
        // all-NULL test will rebuild a non-null article for it.
        if (_tmpArticle != null) {
          // The article id is column 4, the first of the article block; like most string fields
          // here it is nullable text.
          if (_tmpArticle.id == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpArticle.id);
          }
          // showStyle, subStyle and sourceType are stored as integers straight from their int
          // fields, with no conversion, and a value of 0 is stored as 0, not NULL.
          stmt.bindLong(5, _tmpArticle.showStyle);
          stmt.bindLong(6, _tmpArticle.subStyle);
          stmt.bindLong(7, _tmpArticle.sourceType);
          if (_tmpArticle.sid == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpArticle.sid);
          }
          if (_tmpArticle.shortLink == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpArticle.shortLink);
          }
          if (_tmpArticle.headerLogoUrl == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpArticle.headerLogoUrl);
          }
          if (_tmpArticle.title == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpArticle.title);
          }
          // releaseTime is held as a string and stored as text, unlike postTime and updateTime,
          // which are stored as numbers.
          if (_tmpArticle.releaseTime == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpArticle.releaseTime);
          }
          // postTime and updateTime go into slots 13 and 14 as longs. A zero is stored as 0, so on
          // read it comes back as 0 rather than being taken as a sign that the article is missing.
          stmt.bindLong(13, _tmpArticle.postTime);
          stmt.bindLong(14, _tmpArticle.updateTime);
          if (_tmpArticle.commentId == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpArticle.commentId);
          }
          // commentNum and likeNum are ints. A count of zero is written as 0, which keeps it apart
          // from the NULL written when there is no article at all.
          stmt.bindLong(16, _tmpArticle.commentNum);
          stmt.bindLong(17, _tmpArticle.likeNum);
          // ListConverters turns the microblogVOS list into one string for column 18. If the
          // converter returns null, the column is stored as NULL, and the read path passes that
          // null back to stringToMicroblogVOS.
          final String _tmp = ListConverters.microblogVOSToString(_tmpArticle.microblogVOS);
          if (_tmp == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmp);
          }
          if (_tmpArticle.body == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpArticle.body);
          }
          // imgUrls goes through the same converter pattern into column 20 and is turned back by
          // ListConverters.stringToImgUrls on read.
          final String _tmp_1 = ListConverters.imgUrlsToString(_tmpArticle.imgUrls);
          if (_tmp_1 == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmp_1);
          }
          if (_tmpArticle.originUrl == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpArticle.originUrl);
          }
          if (_tmpArticle.topicId == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpArticle.topicId);
          }
          // contentType is an int stored directly in slot 23, always non-NULL while the article
          // exists.
          stmt.bindLong(23, _tmpArticle.contentType);
          // hashTag is turned into text for column 24 and restored by
          // ListConverters.stringToHashTag on read; a null converter result is stored as NULL.
          final String _tmp_2 = ListConverters.hashTagToString(_tmpArticle.hashTag);
          if (_tmp_2 == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmp_2);
          }
          // The publisher fills slots 25 to 35 under the pub_ prefix. Reading it into a local lets
          // one null test decide whether those eleven slots get values or NULLs.
          final ArticleSource _tmpPublisher = _tmpArticle.publisher;
          if (_tmpPublisher != null) {
            // The nullable publisher strings name, logo, authorLogo and authorId fill slots 25 to
            // 28 in that order.
            if (_tmpPublisher.name == null) {
              stmt.bindNull(25);
            } else {
              stmt.bindString(25, _tmpPublisher.name);
            }
            if (_tmpPublisher.logo == null) {
              stmt.bindNull(26);
            } else {
              stmt.bindString(26, _tmpPublisher.logo);
            }
            if (_tmpPublisher.authorLogo == null) {
              stmt.bindNull(27);
            } else {
              stmt.bindString(27, _tmpPublisher.authorLogo);
            }
            if (_tmpPublisher.authorId == null) {
              stmt.bindNull(28);
            } else {
              stmt.bindString(28, _tmpPublisher.authorId);
            }
            // Booleans are stored as 1 for true and 0 for false, and the read path turns any
            // non-zero value back into true. For example, a publisher with canFollow true and
            // isFollow false writes 1 into slot 29 and 0 into slot 30, and reads back as true and
            // false.
            final int _tmp_3 = _tmpPublisher.canFollow ? 1 : 0;
            stmt.bindLong(29, _tmp_3);
            final int _tmp_4 = _tmpPublisher.isFollow ? 1 : 0;
            stmt.bindLong(30, _tmp_4);
            if (_tmpPublisher.type == null) {
              stmt.bindNull(31);
            } else {
              stmt.bindString(31, _tmpPublisher.type);
            }
            final int _tmp_5 = _tmpPublisher.isVip ? 1 : 0;
            stmt.bindLong(32, _tmp_5);
            // role is an int stored in slot 33 as a long, without any mapping.
            stmt.bindLong(33, _tmpPublisher.role);
            if (_tmpPublisher.identityDisplayName == null) {
              stmt.bindNull(34);
            } else {
              stmt.bindString(34, _tmpPublisher.identityDisplayName);
            }
            if (_tmpPublisher.identityType == null) {
              stmt.bindNull(35);
            } else {
              stmt.bindString(35, _tmpPublisher.identityType);
            }
          } else {
            // With no publisher, all eleven pub_ columns are NULL, including the boolean and role
            // columns that are otherwise always numbers. On read, this all-NULL block is what
            // makes publisher come back null while the article itself stays non-null, because the
            // article's own numeric columns were still bound above.
            stmt.bindNull(25);
            stmt.bindNull(26);
            stmt.bindNull(27);
            stmt.bindNull(28);
            stmt.bindNull(29);
            stmt.bindNull(30);
            stmt.bindNull(31);
            stmt.bindNull(32);
            stmt.bindNull(33);
            stmt.bindNull(34);
            stmt.bindNull(35);
          }
          // Room info fills slots 36 to 53 under the roomInfo_ prefix, and is read into a local in
          // the same way as the publisher.
          final RoomInfo _tmpRoomInfo = _tmpArticle.roomInfo;
          if (_tmpRoomInfo != null) {
            // Nine nullable strings, from roomLogo to announcement, fill slots 36 to 44 before the
            // numeric onlinePeopleNum in slot 45.
            if (_tmpRoomInfo.roomLogo == null) {
              stmt.bindNull(36);
            } else {
              stmt.bindString(36, _tmpRoomInfo.roomLogo);
            }
            if (_tmpRoomInfo.roomSystemId == null) {
              stmt.bindNull(37);
            } else {
              stmt.bindString(37, _tmpRoomInfo.roomSystemId);
            }
            if (_tmpRoomInfo.roomId == null) {
              stmt.bindNull(38);
            } else {
              stmt.bindString(38, _tmpRoomInfo.roomId);
            }
            if (_tmpRoomInfo.roomName == null) {
              stmt.bindNull(39);
            } else {
              stmt.bindString(39, _tmpRoomInfo.roomName);
            }
            if (_tmpRoomInfo.roomCover == null) {
              stmt.bindNull(40);
            } else {
              stmt.bindString(40, _tmpRoomInfo.roomCover);
            }
            if (_tmpRoomInfo.roomIcon == null) {
              stmt.bindNull(41);
            } else {
              stmt.bindString(41, _tmpRoomInfo.roomIcon);
            }
            if (_tmpRoomInfo.typeImage == null) {
              stmt.bindNull(42);
            } else {
              stmt.bindString(42, _tmpRoomInfo.typeImage);
            }
            if (_tmpRoomInfo.country == null) {
              stmt.bindNull(43);
            } else {
              stmt.bindString(43, _tmpRoomInfo.country);
            }
            if (_tmpRoomInfo.announcement == null) {
              stmt.bindNull(44);
            } else {
              stmt.bindString(44, _tmpRoomInfo.announcement);
            }
            // onlinePeopleNum is an int and is always bound when room info exists. So a saved
            // RoomInfo always leaves this column non-NULL, which is enough for the read path's
            // all-NULL test to rebuild the object.
            stmt.bindLong(45, _tmpRoomInfo.onlinePeopleNum);
            // configLogoUrls is written with RoomConverters.configLogoUrlsToString. The read path
            // turns this column back with ListConverters.stringToImgUrls, so a change to the text
            // format on either side has to be matched on the other.
            final String _tmp_6 = RoomConverters.configLogoUrlsToString(_tmpRoomInfo.configLogoUrls);
            if (_tmp_6 == null) {
              stmt.bindNull(46);
            } else {
              stmt.bindString(46, _tmp_6);
            }
            if (_tmpRoomInfo.topic == null) {
              stmt.bindNull(47);
            } else {
              stmt.bindString(47, _tmpRoomInfo.topic);
            }
            // tag is written with RoomConverters.tagToString into column 48 and read back with
            // RoomConverters.stringToTag; a null converter result is stored as NULL.
            final String _tmp_7 = RoomConverters.tagToString(_tmpRoomInfo.tag);
            if (_tmp_7 == null) {
              stmt.bindNull(48);
            } else {
              stmt.bindString(48, _tmp_7);
            }
            // The owner fields homeownerId, homeownerName, homeownerAvatar and homeownerType fill
            // slots 49 to 52 in that order.
            if (_tmpRoomInfo.homeownerId == null) {
              stmt.bindNull(49);
            } else {
              stmt.bindString(49, _tmpRoomInfo.homeownerId);
            }
            if (_tmpRoomInfo.homeownerName == null) {
              stmt.bindNull(50);
            } else {
              stmt.bindString(50, _tmpRoomInfo.homeownerName);
            }
            if (_tmpRoomInfo.homeownerAvatar == null) {
              stmt.bindNull(51);
            } else {
              stmt.bindString(51, _tmpRoomInfo.homeownerAvatar);
            }
            if (_tmpRoomInfo.homeownerType == null) {
              stmt.bindNull(52);
            } else {
              stmt.bindString(52, _tmpRoomInfo.homeownerType);
            }
            // The room's isFollow takes slot 53, the last placeholder, stored as 1 or 0 like the
            // publisher's booleans.
            final int _tmp_8 = _tmpRoomInfo.isFollow ? 1 : 0;
            stmt.bindLong(53, _tmp_8);
          } else {
            // With no room info, all eighteen roomInfo_ slots from 36 to 53 are NULL. This
            // includes onlinePeopleNum and isFollow, so the read path sees an all-NULL block and
            // gives back a null roomInfo.
            stmt.bindNull(36);
            stmt.bindNull(37);
            stmt.bindNull(38);
            stmt.bindNull(39);
            stmt.bindNull(40);
            stmt.bindNull(41);
            stmt.bindNull(42);
            stmt.bindNull(43);
            stmt.bindNull(44);
            stmt.bindNull(45);
            stmt.bindNull(46);
            stmt.bindNull(47);
            stmt.bindNull(48);
            stmt.bindNull(49);
            stmt.bindNull(50);
            stmt.bindNull(51);
            stmt.bindNull(52);
            stmt.bindNull(53);
          }
        } else {
          // With no article, every slot from 4 to 53 is NULL, which also covers the publisher and
          // room info columns because they belong to the article. Only url, parentPath and
          // createTime carry data. On read, the all-NULL test over these columns returns the
          // entity with a null article.
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
          stmt.bindNull(52);
          stmt.bindNull(53);
        }
      }
    };
    // The deletion and update adapters are built but not kept.
    new EntityDeletionOrUpdateAdapter<DownloadEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DownloadDataBase` WHERE `url` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadEntity value) {
        if (value.url == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.url);
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<DownloadEntity>(__db) {
      @Override
      public String createQuery() {
        // Has 54 placeholders: the same 53 SET values in the same order as the insert, then the
        // url again for the WHERE clause.
        return "UPDATE OR REPLACE `DownloadDataBase` SET `url` = ?,`parentPath` = ?,`createTime` = ?,`id` = ?,`showStyle` = ?,`subStyle` = ?,`sourceType` = ?,`sid` = ?,`shortLink` = ?,`headerLogoUrl` = ?,`title` = ?,`releaseTime` = ?,`postTime` = ?,`updateTime` = ?,`commentId` = ?,`commentNum` = ?,`likeNum` = ?,`microblogVOS` = ?,`body` = ?,`imgUrls` = ?,`originUrl` = ?,`topicId` = ?,`contentType` = ?,`hashTag` = ?,`pub_name` = ?,`pub_logo` = ?,`pub_authorLogo` = ?,`pub_authorId` = ?,`pub_canFollow` = ?,`pub_isFollow` = ?,`pub_type` = ?,`pub_isVip` = ?,`pub_role` = ?,`pub_identityDisplayName` = ?,`pub_identityType` = ?,`roomInfo_roomLogo` = ?,`roomInfo_roomSystemId` = ?,`roomInfo_roomId` = ?,`roomInfo_roomName` = ?,`roomInfo_roomCover` = ?,`roomInfo_roomIcon` = ?,`roomInfo_typeImage` = ?,`roomInfo_country` = ?,`roomInfo_announcement` = ?,`roomInfo_onlinePeopleNum` = ?,`roomInfo_configLogoUrls` = ?,`roomInfo_topic` = ?,`roomInfo_tag` = ?,`roomInfo_homeownerId` = ?,`roomInfo_homeownerName` = ?,`roomInfo_homeownerAvatar` = ?,`roomInfo_homeownerType` = ?,`roomInfo_isFollow` = ? WHERE `url` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadEntity value) {
        if (value.url == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.url);
        }
        if (value.parentPath == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.parentPath);
        }
        stmt.bindLong(3, value.timestamp);
        final ListArticle _tmpArticle = value.article;
        if (_tmpArticle != null) {
          if (_tmpArticle.id == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpArticle.id);
          }
          stmt.bindLong(5, _tmpArticle.showStyle);
          stmt.bindLong(6, _tmpArticle.subStyle);
          stmt.bindLong(7, _tmpArticle.sourceType);
          if (_tmpArticle.sid == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpArticle.sid);
          }
          if (_tmpArticle.shortLink == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpArticle.shortLink);
          }
          if (_tmpArticle.headerLogoUrl == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpArticle.headerLogoUrl);
          }
          if (_tmpArticle.title == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpArticle.title);
          }
          if (_tmpArticle.releaseTime == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpArticle.releaseTime);
          }
          stmt.bindLong(13, _tmpArticle.postTime);
          stmt.bindLong(14, _tmpArticle.updateTime);
          if (_tmpArticle.commentId == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpArticle.commentId);
          }
          stmt.bindLong(16, _tmpArticle.commentNum);
          stmt.bindLong(17, _tmpArticle.likeNum);
          final String _tmp = ListConverters.microblogVOSToString(_tmpArticle.microblogVOS);
          if (_tmp == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmp);
          }
          if (_tmpArticle.body == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpArticle.body);
          }
          final String _tmp_1 = ListConverters.imgUrlsToString(_tmpArticle.imgUrls);
          if (_tmp_1 == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmp_1);
          }
          if (_tmpArticle.originUrl == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpArticle.originUrl);
          }
          if (_tmpArticle.topicId == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpArticle.topicId);
          }
          stmt.bindLong(23, _tmpArticle.contentType);
          final String _tmp_2 = ListConverters.hashTagToString(_tmpArticle.hashTag);
          if (_tmp_2 == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmp_2);
          }
          final ArticleSource _tmpPublisher = _tmpArticle.publisher;
          if (_tmpPublisher != null) {
            if (_tmpPublisher.name == null) {
              stmt.bindNull(25);
            } else {
              stmt.bindString(25, _tmpPublisher.name);
            }
            if (_tmpPublisher.logo == null) {
              stmt.bindNull(26);
            } else {
              stmt.bindString(26, _tmpPublisher.logo);
            }
            if (_tmpPublisher.authorLogo == null) {
              stmt.bindNull(27);
            } else {
              stmt.bindString(27, _tmpPublisher.authorLogo);
            }
            if (_tmpPublisher.authorId == null) {
              stmt.bindNull(28);
            } else {
              stmt.bindString(28, _tmpPublisher.authorId);
            }
            final int _tmp_3 = _tmpPublisher.canFollow ? 1 : 0;
            stmt.bindLong(29, _tmp_3);
            final int _tmp_4 = _tmpPublisher.isFollow ? 1 : 0;
            stmt.bindLong(30, _tmp_4);
            if (_tmpPublisher.type == null) {
              stmt.bindNull(31);
            } else {
              stmt.bindString(31, _tmpPublisher.type);
            }
            final int _tmp_5 = _tmpPublisher.isVip ? 1 : 0;
            stmt.bindLong(32, _tmp_5);
            stmt.bindLong(33, _tmpPublisher.role);
            if (_tmpPublisher.identityDisplayName == null) {
              stmt.bindNull(34);
            } else {
              stmt.bindString(34, _tmpPublisher.identityDisplayName);
            }
            if (_tmpPublisher.identityType == null) {
              stmt.bindNull(35);
            } else {
              stmt.bindString(35, _tmpPublisher.identityType);
            }
          } else {
            stmt.bindNull(25);
            stmt.bindNull(26);
            stmt.bindNull(27);
            stmt.bindNull(28);
            stmt.bindNull(29);
            stmt.bindNull(30);
            stmt.bindNull(31);
            stmt.bindNull(32);
            stmt.bindNull(33);
            stmt.bindNull(34);
            stmt.bindNull(35);
          }
          final RoomInfo _tmpRoomInfo = _tmpArticle.roomInfo;
          if (_tmpRoomInfo != null) {
            if (_tmpRoomInfo.roomLogo == null) {
              stmt.bindNull(36);
            } else {
              stmt.bindString(36, _tmpRoomInfo.roomLogo);
            }
            if (_tmpRoomInfo.roomSystemId == null) {
              stmt.bindNull(37);
            } else {
              stmt.bindString(37, _tmpRoomInfo.roomSystemId);
            }
            if (_tmpRoomInfo.roomId == null) {
              stmt.bindNull(38);
            } else {
              stmt.bindString(38, _tmpRoomInfo.roomId);
            }
            if (_tmpRoomInfo.roomName == null) {
              stmt.bindNull(39);
            } else {
              stmt.bindString(39, _tmpRoomInfo.roomName);
            }
            if (_tmpRoomInfo.roomCover == null) {
              stmt.bindNull(40);
            } else {
              stmt.bindString(40, _tmpRoomInfo.roomCover);
            }
            if (_tmpRoomInfo.roomIcon == null) {
              stmt.bindNull(41);
            } else {
              stmt.bindString(41, _tmpRoomInfo.roomIcon);
            }
            if (_tmpRoomInfo.typeImage == null) {
              stmt.bindNull(42);
            } else {
              stmt.bindString(42, _tmpRoomInfo.typeImage);
            }
            if (_tmpRoomInfo.country == null) {
              stmt.bindNull(43);
            } else {
              stmt.bindString(43, _tmpRoomInfo.country);
            }
            if (_tmpRoomInfo.announcement == null) {
              stmt.bindNull(44);
            } else {
              stmt.bindString(44, _tmpRoomInfo.announcement);
            }
            stmt.bindLong(45, _tmpRoomInfo.onlinePeopleNum);
            final String _tmp_6 = RoomConverters.configLogoUrlsToString(_tmpRoomInfo.configLogoUrls);
            if (_tmp_6 == null) {
              stmt.bindNull(46);
            } else {
              stmt.bindString(46, _tmp_6);
            }
            if (_tmpRoomInfo.topic == null) {
              stmt.bindNull(47);
            } else {
              stmt.bindString(47, _tmpRoomInfo.topic);
            }
            final String _tmp_7 = RoomConverters.tagToString(_tmpRoomInfo.tag);
            if (_tmp_7 == null) {
              stmt.bindNull(48);
            } else {
              stmt.bindString(48, _tmp_7);
            }
            if (_tmpRoomInfo.homeownerId == null) {
              stmt.bindNull(49);
            } else {
              stmt.bindString(49, _tmpRoomInfo.homeownerId);
            }
            if (_tmpRoomInfo.homeownerName == null) {
              stmt.bindNull(50);
            } else {
              stmt.bindString(50, _tmpRoomInfo.homeownerName);
            }
            if (_tmpRoomInfo.homeownerAvatar == null) {
              stmt.bindNull(51);
            } else {
              stmt.bindString(51, _tmpRoomInfo.homeownerAvatar);
            }
            if (_tmpRoomInfo.homeownerType == null) {
              stmt.bindNull(52);
            } else {
              stmt.bindString(52, _tmpRoomInfo.homeownerType);
            }
            final int _tmp_8 = _tmpRoomInfo.isFollow ? 1 : 0;
            stmt.bindLong(53, _tmp_8);
          } else {
            stmt.bindNull(36);
            stmt.bindNull(37);
            stmt.bindNull(38);
            stmt.bindNull(39);
            stmt.bindNull(40);
            stmt.bindNull(41);
            stmt.bindNull(42);
            stmt.bindNull(43);
            stmt.bindNull(44);
            stmt.bindNull(45);
            stmt.bindNull(46);
            stmt.bindNull(47);
            stmt.bindNull(48);
            stmt.bindNull(49);
            stmt.bindNull(50);
            stmt.bindNull(51);
            stmt.bindNull(52);
            stmt.bindNull(53);
          }
        } else {
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
          stmt.bindNull(52);
          stmt.bindNull(53);
        }
        // Slot 54 repeats the url for the WHERE clause, so the row updated is the one whose url
        // equals the entity's own url.
        if (value.url == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.url);
        }
      }
    };
    // Statement with no arguments that deletes every row; it is compiled on first acquire and
    // reused after that.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from DownloadDataBase";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByUrl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Putting the placeholder on the left of the comparison works the same as url = ?. A NULL
        // bound here matches no row, because NULL = NULL is not true in SQL.
        final String _query = "DELETE from DownloadDataBase where ? = DownloadDataBase.url";
        return _query;
      }
    };
  }

  /**
   * Writes or replaces one entity in its own transaction. If the adapter throws,
   * setTransactionSuccessful is skipped and endTransaction rolls the write back, so a half-bound
   * row is never committed.
   */
  @Override
  public void insert(final DownloadEntity mediaInfo) {
    // Room's check that this blocking call is not being made from inside a suspending transaction.
    // It runs before any transaction or statement work starts.
    __db.assertNotSuspendingTransaction();
    // Closing the transaction is the point at which Room looks for table changes, so observers
    // such as the LiveData from getAll re-run their query after a committed insert.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadEntity.insert(mediaInfo);
      // Marking success is the last step inside try, so the commit happens only if insert returned
      // normally.
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is always closed: it commits if it was marked
      // successful and rolls back otherwise.
      __db.endTransaction();
    }
  }

  /**
   * Deletes the rows whose url equals the argument, in one transaction. A url with no matching row
   * deletes nothing, and the caller is not told how many rows went.
   */
  @Override
  public void deleteByUrl(final String url) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after
    // endTransaction, so the compiled statement is handed back for reuse even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUrl.acquire();
    // The query has only slot 1. A null url is bound as NULL, which the comparison in the query
    // never matches, so such a call removes nothing.
    int _argIndex = 1;
    if (url == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, url);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, but the count is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByUrl.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Runs the DELETE with no WHERE clause; the count of removed rows is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Looks up one download on the calling thread and returns null when no row has that url. If more
   * than one row matches, only the first one the cursor returns is used and the others are
   * ignored.
   */
  @Override
  public DownloadEntity findByUrl(final String url) {
    // SQLite treats == as =, so this is an ordinary equality test on url.
    final String _sql = "select * from DownloadDataBase where url == ?";
    // Borrows a pooled query object sized for one argument; release in the finally block returns
    // it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, url);
    // The suspending-transaction check runs after the argument is bound but before the query runs.
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on this thread. false means the cursor is not first copied into
    // memory, and null means no cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is looked up by name once, before any row is read.
      // getColumnIndexOrThrow throws when a column is missing, so a table lacking any of these
      // columns fails here rather than returning a partly filled entity. The entity's timestamp is
      // read from the createTime column.
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfParentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPath");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShowStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "showStyle");
      final int _cursorIndexOfSubStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "subStyle");
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfShortLink = CursorUtil.getColumnIndexOrThrow(_cursor, "shortLink");
      final int _cursorIndexOfHeaderLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "headerLogoUrl");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfReleaseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseTime");
      final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
      final int _cursorIndexOfCommentNum = CursorUtil.getColumnIndexOrThrow(_cursor, "commentNum");
      final int _cursorIndexOfLikeNum = CursorUtil.getColumnIndexOrThrow(_cursor, "likeNum");
      final int _cursorIndexOfMicroblogVOS = CursorUtil.getColumnIndexOrThrow(_cursor, "microblogVOS");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfImgUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrls");
      final int _cursorIndexOfOriginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originUrl");
      final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfHashTag = CursorUtil.getColumnIndexOrThrow(_cursor, "hashTag");
      final int _cursorIndexOfPublisherName = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_name");
      final int _cursorIndexOfPublisherLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_logo");
      final int _cursorIndexOfPublisherAuthorLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_authorLogo");
      final int _cursorIndexOfPublisherAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_authorId");
      final int _cursorIndexOfPublisherCanFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_canFollow");
      final int _cursorIndexOfPublisherIsFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_isFollow");
      final int _cursorIndexOfPublisherType = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_type");
      final int _cursorIndexOfPublisherIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_isVip");
      final int _cursorIndexOfPublisherRole = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_role");
      final int _cursorIndexOfPublisherIdentityDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_identityDisplayName");
      final int _cursorIndexOfPublisherIdentityType = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_identityType");
      final int _cursorIndexOfRoomInfoRoomLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "roomInfo_roomLogo");
      final int _cursorIndexOfRoomInfoRoomSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomInfo_roomSystemId");
      final int _cursorIndexOfRoomInfoRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomInfo_roomId");
      final int _cursorIndexOfRoomInfoRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "roomInfo_roomName");
      final int _cursorIndexOfRoomInfoRoomCover = CursorUtil.getColumnIndexOrThrow(_cursor, "roomInfo_roomCover");
      final int _cursorIndexOfRoomInfoRoomIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "roomInfo_roomIcon");
      final int _cursorIndexOfRoomInfoTypeImage = CursorUtil.getColumnIndexOrThrow(_cursor, "roomInfo_typeImage");
      final int _cursorIndexOfRoomInfoCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "roomInfo_country");
      final int _cursorIndexOfRoomInfoAnnouncement = CursorUtil.getColumnIndexOrThrow(_cursor, "roomInfo_announcement");
      final int _cursorIndexOfRoomInfoOnlinePeopleNum = CursorUtil.getColumnIndexOrThrow(_cursor, "roomInfo_onlinePeopleNum");
      final int _cursorIndexOfRoomInfoConfigLogoUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "roomInfo_configLogoUrls");
      final int _cursorIndexOfRoomInfoTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "roomInfo_topic");
      final int _cursorIndexOfRoomInfoTag = CursorUtil.getColumnIndexOrThrow(_cursor, "roomInfo_tag");
      final int _cursorIndexOfRoomInfoHomeownerId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomInfo_homeownerId");
      final int _cursorIndexOfRoomInfoHomeownerName = CursorUtil.getColumnIndexOrThrow(_cursor, "roomInfo_homeownerName");
      final int _cursorIndexOfRoomInfoHomeownerAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "roomInfo_homeownerAvatar");
      final int _cursorIndexOfRoomInfoHomeownerType = CursorUtil.getColumnIndexOrThrow(_cursor, "roomInfo_homeownerType");
      final int _cursorIndexOfRoomInfoIsFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "roomInfo_isFollow");
      // Assigned on both branches below, so an empty result gives null and a match gives a fully
      // built entity.
      final DownloadEntity _result;
      // moveToFirst is false when no row matched, which is the case that returns null; at most one
      // row is ever read.
      if(_cursor.moveToFirst()) {
        final String _tmpUrl;
        // A NULL url column gives a null url; otherwise the stored text is used as is.
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpParentPath;
        if (_cursor.isNull(_cursorIndexOfParentPath)) {
          _tmpParentPath = null;
        } else {
          _tmpParentPath = _cursor.getString(_cursorIndexOfParentPath);
        }
        final long _tmpTimestamp;
        // createTime is read with getLong and no null check, matching insert, which always binds
        // it.
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        // Given how insert binds, an entity saved with an article always has showStyle and the
        // other numeric article columns set, so the test below finds a non-NULL column and
        // rebuilds the article. One saved without an article has columns 4 to 53 all NULL and
        // comes back with a null article.
        final ListArticle _tmpArticle;
        // An embedded object is null when all of its columns are null.
        if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfShowStyle) && _cursor.isNull(_cursorIndexOfSubStyle) && _cursor.isNull(_cursorIndexOfSourceType) && _cursor.isNull(_cursorIndexOfSid) && _cursor.isNull(_cursorIndexOfShortLink) && _cursor.isNull(_cursorIndexOfHeaderLogoUrl) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfReleaseTime) && _cursor.isNull(_cursorIndexOfPostTime) && _cursor.isNull(_cursorIndexOfUpdateTime) && _cursor.isNull(_cursorIndexOfCommentId) && _cursor.isNull(_cursorIndexOfCommentNum) && _cursor.isNull(_cursorIndexOfLikeNum) && _cursor.isNull(_cursorIndexOfMicroblogVOS) && _cursor.isNull(_cursorIndexOfBody) && _cursor.isNull(_cursorIndexOfImgUrls) && _cursor.isNull(_cursorIndexOfOriginUrl) && _cursor.isNull(_cursorIndexOfTopicId) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfHashTag) && _cursor.isNull(_cursorIndexOfPublisherName) && _cursor.isNull(_cursorIndexOfPublisherLogo) && _cursor.isNull(_cursorIndexOfPublisherAuthorLogo) && _cursor.isNull(_cursorIndexOfPublisherAuthorId) && _cursor.isNull(_cursorIndexOfPublisherCanFollow) && _cursor.isNull(_cursorIndexOfPublisherIsFollow) && _cursor.isNull(_cursorIndexOfPublisherType) && _cursor.isNull(_cursorIndexOfPublisherIsVip) && _cursor.isNull(_cursorIndexOfPublisherRole) && _cursor.isNull(_cursorIndexOfPublisherIdentityDisplayName) && _cursor.isNull(_cursorIndexOfPublisherIdentityType) && _cursor.isNull(_cursorIndexOfRoomInfoRoomLogo) && _cursor.isNull(_cursorIndexOfRoomInfoRoomSystemId) && _cursor.isNull(_cursorIndexOfRoomInfoRoomId) && _cursor.isNull(_cursorIndexOfRoomInfoRoomName) && _cursor.isNull(_cursorIndexOfRoomInfoRoomCover) && _cursor.isNull(_cursorIndexOfRoomInfoRoomIcon) && _cursor.isNull(_cursorIndexOfRoomInfoTypeImage) && _cursor.isNull(_cursorIndexOfRoomInfoCountry) && _cursor.isNull(_cursorIndexOfRoomInfoAnnouncement) && _cursor.isNull(_cursorIndexOfRoomInfoOnlinePeopleNum) && _cursor.isNull(_cursorIndexOfRoomInfoConfigLogoUrls) && _cursor.isNull(_cursorIndexOfRoomInfoTopic) && _cursor.isNull(_cursorIndexOfRoomInfoTag) && _cursor.isNull(_cursorIndexOfRoomInfoHomeownerId) && _cursor.isNull(_cursorIndexOfRoomInfoHomeownerName) && _cursor.isNull(_cursorIndexOfRoomInfoHomeownerAvatar) && _cursor.isNull(_cursorIndexOfRoomInfoHomeownerType) && _cursor.isNull(_cursorIndexOfRoomInfoIsFollow))) {
          // The publisher is tested over just its eleven pub_ columns and built before the
          // article. A row written with an article but no publisher has all eleven NULL and gives
          // null here while the article is still rebuilt.
          final ArticleSource _tmpPublisher;
          if (! (_cursor.isNull(_cursorIndexOfPublisherName) && _cursor.isNull(_cursorIndexOfPublisherLogo) && _cursor.isNull(_cursorIndexOfPublisherAuthorLogo) && _cursor.isNull(_cursorIndexOfPublisherAuthorId) && _cursor.isNull(_cursorIndexOfPublisherCanFollow) && _cursor.isNull(_cursorIndexOfPublisherIsFollow) && _cursor.isNull(_cursorIndexOfPublisherType) && _cursor.isNull(_cursorIndexOfPublisherIsVip) && _cursor.isNull(_cursorIndexOfPublisherRole) && _cursor.isNull(_cursorIndexOfPublisherIdentityDisplayName) && _cursor.isNull(_cursorIndexOfPublisherIdentityType))) {
            _tmpPublisher = new ArticleSource();
            // Each nullable string checks isNull first, so SQL NULL becomes Java null rather than
            // being passed to getString.
            if (_cursor.isNull(_cursorIndexOfPublisherName)) {
              _tmpPublisher.name = null;
            } else {
              _tmpPublisher.name = _cursor.getString(_cursorIndexOfPublisherName);
            }
            if (_cursor.isNull(_cursorIndexOfPublisherLogo)) {
              _tmpPublisher.logo = null;
            } else {
              _tmpPublisher.logo = _cursor.getString(_cursorIndexOfPublisherLogo);
            }
            if (_cursor.isNull(_cursorIndexOfPublisherAuthorLogo)) {
              _tmpPublisher.authorLogo = null;
            } else {
              _tmpPublisher.authorLogo = _cursor.getString(_cursorIndexOfPublisherAuthorLogo);
            }
            if (_cursor.isNull(_cursorIndexOfPublisherAuthorId)) {
              _tmpPublisher.authorId = null;
            } else {
              _tmpPublisher.authorId = _cursor.getString(_cursorIndexOfPublisherAuthorId);
            }
            // canFollow, isFollow and isVip are read with getInt and turned into booleans by the
            // != 0 test, so a stored 1 becomes true and 0 becomes false. Unlike the string fields,
            // these reads have no isNull check.
            final boolean _tmpCanFollow;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPublisherCanFollow);
            _tmpCanFollow = _tmp != 0;
            _tmpPublisher.canFollow = _tmpCanFollow;
            final boolean _tmpIsFollow;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfPublisherIsFollow);
            _tmpIsFollow = _tmp_1 != 0;
            _tmpPublisher.isFollow = _tmpIsFollow;
            if (_cursor.isNull(_cursorIndexOfPublisherType)) {
              _tmpPublisher.type = null;
            } else {
              _tmpPublisher.type = _cursor.getString(_cursorIndexOfPublisherType);
            }
            final boolean _tmpIsVip;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPublisherIsVip);
            _tmpIsVip = _tmp_2 != 0;
            _tmpPublisher.isVip = _tmpIsVip;
            final int _tmpRole;
            // role is copied back as a plain int without any mapping.
            _tmpRole = _cursor.getInt(_cursorIndexOfPublisherRole);
            _tmpPublisher.role = _tmpRole;
            if (_cursor.isNull(_cursorIndexOfPublisherIdentityDisplayName)) {
              _tmpPublisher.identityDisplayName = null;
            } else {
              _tmpPublisher.identityDisplayName = _cursor.getString(_cursorIndexOfPublisherIdentityDisplayName);
            }
            if (_cursor.isNull(_cursorIndexOfPublisherIdentityType)) {
              _tmpPublisher.identityType = null;
            } else {
              _tmpPublisher.identityType = _cursor.getString(_cursorIndexOfPublisherIdentityType);
            }
          } else {
            _tmpPublisher = null;
          }
          // Room info gets the same all-NULL test over its eighteen roomInfo_ columns. Insert
          // always binds onlinePeopleNum and isFollow when room info exists, so a saved RoomInfo
          // always passes this test.
          final RoomInfo _tmpRoomInfo;
          if (! (_cursor.isNull(_cursorIndexOfRoomInfoRoomLogo) && _cursor.isNull(_cursorIndexOfRoomInfoRoomSystemId) && _cursor.isNull(_cursorIndexOfRoomInfoRoomId) && _cursor.isNull(_cursorIndexOfRoomInfoRoomName) && _cursor.isNull(_cursorIndexOfRoomInfoRoomCover) && _cursor.isNull(_cursorIndexOfRoomInfoRoomIcon) && _cursor.isNull(_cursorIndexOfRoomInfoTypeImage) && _cursor.isNull(_cursorIndexOfRoomInfoCountry) && _cursor.isNull(_cursorIndexOfRoomInfoAnnouncement) && _cursor.isNull(_cursorIndexOfRoomInfoOnlinePeopleNum) && _cursor.isNull(_cursorIndexOfRoomInfoConfigLogoUrls) && _cursor.isNull(_cursorIndexOfRoomInfoTopic) && _cursor.isNull(_cursorIndexOfRoomInfoTag) && _cursor.isNull(_cursorIndexOfRoomInfoHomeownerId) && _cursor.isNull(_cursorIndexOfRoomInfoHomeownerName) && _cursor.isNull(_cursorIndexOfRoomInfoHomeownerAvatar) && _cursor.isNull(_cursorIndexOfRoomInfoHomeownerType) && _cursor.isNull(_cursorIndexOfRoomInfoIsFollow))) {
            _tmpRoomInfo = new RoomInfo();
            // The nine room strings are restored one by one with the same NULL-to-null check used
            // for the publisher.
            if (_cursor.isNull(_cursorIndexOfRoomInfoRoomLogo)) {
              _tmpRoomInfo.roomLogo = null;
            } else {
              _tmpRoomInfo.roomLogo = _cursor.getString(_cursorIndexOfRoomInfoRoomLogo);
            }
            if (_cursor.isNull(_cursorIndexOfRoomInfoRoomSystemId)) {
              _tmpRoomInfo.roomSystemId = null;
            } else {
              _tmpRoomInfo.roomSystemId = _cursor.getString(_cursorIndexOfRoomInfoRoomSystemId);
            }
            if (_cursor.isNull(_cursorIndexOfRoomInfoRoomId)) {
              _tmpRoomInfo.roomId = null;
            } else {
              _tmpRoomInfo.roomId = _cursor.getString(_cursorIndexOfRoomInfoRoomId);
            }
            if (_cursor.isNull(_cursorIndexOfRoomInfoRoomName)) {
              _tmpRoomInfo.roomName = null;
            } else {
              _tmpRoomInfo.roomName = _cursor.getString(_cursorIndexOfRoomInfoRoomName);
            }
            if (_cursor.isNull(_cursorIndexOfRoomInfoRoomCover)) {
              _tmpRoomInfo.roomCover = null;
            } else {
              _tmpRoomInfo.roomCover = _cursor.getString(_cursorIndexOfRoomInfoRoomCover);
            }
            if (_cursor.isNull(_cursorIndexOfRoomInfoRoomIcon)) {
              _tmpRoomInfo.roomIcon = null;
            } else {
              _tmpRoomInfo.roomIcon = _cursor.getString(_cursorIndexOfRoomInfoRoomIcon);
            }
            if (_cursor.isNull(_cursorIndexOfRoomInfoTypeImage)) {
              _tmpRoomInfo.typeImage = null;
            } else {
              _tmpRoomInfo.typeImage = _cursor.getString(_cursorIndexOfRoomInfoTypeImage);
            }
            if (_cursor.isNull(_cursorIndexOfRoomInfoCountry)) {
              _tmpRoomInfo.country = null;
            } else {
              _tmpRoomInfo.country = _cursor.getString(_cursorIndexOfRoomInfoCountry);
            }
            if (_cursor.isNull(_cursorIndexOfRoomInfoAnnouncement)) {
              _tmpRoomInfo.announcement = null;
            } else {
              _tmpRoomInfo.announcement = _cursor.getString(_cursorIndexOfRoomInfoAnnouncement);
            }
            final int _tmpOnlinePeopleNum;
            // onlinePeopleNum is read with getInt and no null check, the reverse of the bindLong
            // on insert.
            _tmpOnlinePeopleNum = _cursor.getInt(_cursorIndexOfRoomInfoOnlinePeopleNum);
            _tmpRoomInfo.onlinePeopleNum = _tmpOnlinePeopleNum;
            // configLogoUrls is read as text, or null for a NULL column, and given to
            // ListConverters.stringToImgUrls, so that converter decides what a missing value turns
            // into.
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfRoomInfoConfigLogoUrls)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfRoomInfoConfigLogoUrls);
            }
            _tmpRoomInfo.configLogoUrls = ListConverters.stringToImgUrls(_tmp_3);
            if (_cursor.isNull(_cursorIndexOfRoomInfoTopic)) {
              _tmpRoomInfo.topic = null;
            } else {
              _tmpRoomInfo.topic = _cursor.getString(_cursorIndexOfRoomInfoTopic);
            }
            // The tag text, or null for a NULL column, is given to RoomConverters.stringToTag to
            // rebuild the field.
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfRoomInfoTag)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfRoomInfoTag);
            }
            _tmpRoomInfo.tag = RoomConverters.stringToTag(_tmp_4);
            if (_cursor.isNull(_cursorIndexOfRoomInfoHomeownerId)) {
              _tmpRoomInfo.homeownerId = null;
            } else {
              _tmpRoomInfo.homeownerId = _cursor.getString(_cursorIndexOfRoomInfoHomeownerId);
            }
            if (_cursor.isNull(_cursorIndexOfRoomInfoHomeownerName)) {
              _tmpRoomInfo.homeownerName = null;
            } else {
              _tmpRoomInfo.homeownerName = _cursor.getString(_cursorIndexOfRoomInfoHomeownerName);
            }
            if (_cursor.isNull(_cursorIndexOfRoomInfoHomeownerAvatar)) {
              _tmpRoomInfo.homeownerAvatar = null;
            } else {
              _tmpRoomInfo.homeownerAvatar = _cursor.getString(_cursorIndexOfRoomInfoHomeownerAvatar);
            }
            if (_cursor.isNull(_cursorIndexOfRoomInfoHomeownerType)) {
              _tmpRoomInfo.homeownerType = null;
            } else {
              _tmpRoomInfo.homeownerType = _cursor.getString(_cursorIndexOfRoomInfoHomeownerType);
            }
            final boolean _tmpIsFollow_1;
            final int _tmp_5;
            // The room's isFollow uses the same non-zero test as the publisher's booleans.
            _tmp_5 = _cursor.getInt(_cursorIndexOfRoomInfoIsFollow);
            _tmpIsFollow_1 = _tmp_5 != 0;
            _tmpRoomInfo.isFollow = _tmpIsFollow_1;
          } else {
            _tmpRoomInfo = null;
          }
          // The article is created only after its two nested objects are ready; they are attached
          // at the end.
          _tmpArticle = new ListArticle();
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpArticle.id = null;
          } else {
            _tmpArticle.id = _cursor.getString(_cursorIndexOfId);
          }
          // The integer style fields are read without isNull checks, since the test above has
          // already established that the article exists.
          _tmpArticle.showStyle = _cursor.getInt(_cursorIndexOfShowStyle);
          _tmpArticle.subStyle = _cursor.getInt(_cursorIndexOfSubStyle);
          _tmpArticle.sourceType = _cursor.getInt(_cursorIndexOfSourceType);
          if (_cursor.isNull(_cursorIndexOfSid)) {
            _tmpArticle.sid = null;
          } else {
            _tmpArticle.sid = _cursor.getString(_cursorIndexOfSid);
          }
          if (_cursor.isNull(_cursorIndexOfShortLink)) {
            _tmpArticle.shortLink = null;
          } else {
            _tmpArticle.shortLink = _cursor.getString(_cursorIndexOfShortLink);
          }
          if (_cursor.isNull(_cursorIndexOfHeaderLogoUrl)) {
            _tmpArticle.headerLogoUrl = null;
          } else {
            _tmpArticle.headerLogoUrl = _cursor.getString(_cursorIndexOfHeaderLogoUrl);
          }
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpArticle.title = null;
          } else {
            _tmpArticle.title = _cursor.getString(_cursorIndexOfTitle);
          }
          if (_cursor.isNull(_cursorIndexOfReleaseTime)) {
            _tmpArticle.releaseTime = null;
          } else {
            _tmpArticle.releaseTime = _cursor.getString(_cursorIndexOfReleaseTime);
          }
          // postTime and updateTime come back as longs, the reverse of the bindLong calls in the
          // insert adapter.
          _tmpArticle.postTime = _cursor.getLong(_cursorIndexOfPostTime);
          _tmpArticle.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
          if (_cursor.isNull(_cursorIndexOfCommentId)) {
            _tmpArticle.commentId = null;
          } else {
            _tmpArticle.commentId = _cursor.getString(_cursorIndexOfCommentId);
          }
          _tmpArticle.commentNum = _cursor.getInt(_cursorIndexOfCommentNum);
          _tmpArticle.likeNum = _cursor.getInt(_cursorIndexOfLikeNum);
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfMicroblogVOS)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfMicroblogVOS);
          }
          // The converter is given null when the column is NULL, matching the write side, where a
          // null converter result was stored as NULL.
          _tmpArticle.microblogVOS = ListConverters.stringToMicroblogVOS(_tmp_6);
          if (_cursor.isNull(_cursorIndexOfBody)) {
            _tmpArticle.body = null;
          } else {
            _tmpArticle.body = _cursor.getString(_cursorIndexOfBody);
          }
          final String _tmp_7;
          if (_cursor.isNull(_cursorIndexOfImgUrls)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfImgUrls);
          }
          // imgUrls is restored with the same converter used above for the room info's
          // configLogoUrls.
          _tmpArticle.imgUrls = ListConverters.stringToImgUrls(_tmp_7);
          if (_cursor.isNull(_cursorIndexOfOriginUrl)) {
            _tmpArticle.originUrl = null;
          } else {
            _tmpArticle.originUrl = _cursor.getString(_cursorIndexOfOriginUrl);
          }
          if (_cursor.isNull(_cursorIndexOfTopicId)) {
            _tmpArticle.topicId = null;
          } else {
            _tmpArticle.topicId = _cursor.getString(_cursorIndexOfTopicId);
          }
          _tmpArticle.contentType = _cursor.getInt(_cursorIndexOfContentType);
          final String _tmp_8;
          if (_cursor.isNull(_cursorIndexOfHashTag)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfHashTag);
          }
          // hashTag text, or null for a NULL column, goes back through
          // ListConverters.stringToHashTag.
          _tmpArticle.hashTag = ListConverters.stringToHashTag(_tmp_8);
          // Publisher and room info, each possibly null, are attached last.
          _tmpArticle.publisher = _tmpPublisher;
          _tmpArticle.roomInfo = _tmpRoomInfo;
        } else {
          // All 50 article columns being NULL, which is what insert writes for an entity without
          // an article, gives a null article.
          _tmpArticle = null;
        }
        // The constructor takes url, article, parentPath and timestamp in that order, which
        // differs from the column order url, parentPath, createTime. Swapping arguments here would
        // mix up fields of the same type, such as url and parentPath, with no compile error.
        _result = new DownloadEntity(_tmpUrl,_tmpArticle,_tmpParentPath,_tmpTimestamp);
      } else {
        _result = null;
      }
      // Returned from inside try; the finally block still closes the cursor and releases the query
      // before the caller gets the value.
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both happen even when a
      // column lookup or converter throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a LiveData holding every download, the largest createTime first. The query does not
   * run here: Room runs the Callable on a background executor while the LiveData has observers,
   * and again each time DownloadDataBase is changed.
   */
  @Override
  public LiveData<List<DownloadEntity>> getAll() {
    // desc puts larger createTime values first. For three rows saved with createTime 100, 300 and
    // 200, the list is 300, 200, 100. Rows with equal createTime have no set order between them.
    final String _sql = "select * from DownloadDataBase order by createTime desc";
    // Takes no arguments. This one query object is kept for the life of the Callable and reused on
    // every re-run, instead of being acquired for each call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array tells the invalidation tracker which table to watch. false means the
    // Callable is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"DownloadDataBase"}, false, new Callable<List<DownloadEntity>>() {
      // Called once for each refresh of the LiveData. Each call builds a whole new list, so the
      // objects a previous call returned are not changed.
      @Override
      public List<DownloadEntity> call() throws Exception {
        // Each run opens a new cursor over the same statement, so every list sent out shows the
        // table as it is at that moment.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up again on every run, by the same names and with the same
          // throw on a missing column as in findByUrl.
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfParentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPath");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfShowStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "showStyle");
          final int _cursorIndexOfSubStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "subStyle");
          final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfShortLink = CursorUtil.getColumnIndexOrThrow(_cursor, "shortLink");
          final int _cursorIndexOfHeaderLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "headerLogoUrl");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfReleaseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseTime");
          final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
          final int _cursorIndexOfCommentNum = CursorUtil.getColumnIndexOrThrow(_cursor, "commentNum");
          final int _cursorIndexOfLikeNum = CursorUtil.getColumnIndexOrThrow(_cursor, "likeNum");
          final int _cursorIndexOfMicroblogVOS = CursorUtil.getColumnIndexOrThrow(_cursor, "microblogVOS");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfImgUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrls");
          final int _cursorIndexOfOriginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originUrl");
          final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfHashTag = CursorUtil.getColumnIndexOrThrow(_cursor, "hashTag");
          final int _cursorIndexOfPublisherName = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_name");
          final int _cursorIndexOfPublisherLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_logo");
          final int _cursorIndexOfPublisherAuthorLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_authorLogo");
          final int _cursorIndexOfPublisherAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_authorId");
          final int _cursorIndexOfPublisherCanFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_canFollow");
          final int _cursorIndexOfPublisherIsFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_isFollow");
          final int _cursorIndexOfPublisherType = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_type");
          final int _cursorIndexOfPublisherIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_isVip");
          final int _cursorIndexOfPublisherRole = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_role");
          final int _cursorIndexOfPublisherIdentityDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_identityDisplayName");
          final int _cursorIndexOfPublisherIdentityType = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_identityType");
          final int _cursorIndexOfRoomInfoRoomLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "roomInfo_roomLogo");
          final int _cursorIndexOfRoomInfoRoomSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomInfo_roomSystemId");
          final int _cursorIndexOfRoomInfoRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomInfo_roomId");
          final int _cursorIndexOfRoomInfoRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "roomInfo_roomName");
          final int _cursorIndexOfRoomInfoRoomCover = CursorUtil.getColumnIndexOrThrow(_cursor, "roomInfo_roomCover");
          final int _cursorIndexOfRoomInfoRoomIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "roomInfo_roomIcon");
          final int _cursorIndexOfRoomInfoTypeImage = CursorUtil.getColumnIndexOrThrow(_cursor, "roomInfo_typeImage");
          final int _cursorIndexOfRoomInfoCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "roomInfo_country");
          final int _cursorIndexOfRoomInfoAnnouncement = CursorUtil.getColumnIndexOrThrow(_cursor, "roomInfo_announcement");
          final int _cursorIndexOfRoomInfoOnlinePeopleNum = CursorUtil.getColumnIndexOrThrow(_cursor, "roomInfo_onlinePeopleNum");
          final int _cursorIndexOfRoomInfoConfigLogoUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "roomInfo_configLogoUrls");
          final int _cursorIndexOfRoomInfoTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "roomInfo_topic");
          final int _cursorIndexOfRoomInfoTag = CursorUtil.getColumnIndexOrThrow(_cursor, "roomInfo_tag");
          final int _cursorIndexOfRoomInfoHomeownerId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomInfo_homeownerId");
          final int _cursorIndexOfRoomInfoHomeownerName = CursorUtil.getColumnIndexOrThrow(_cursor, "roomInfo_homeownerName");
          final int _cursorIndexOfRoomInfoHomeownerAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "roomInfo_homeownerAvatar");
          final int _cursorIndexOfRoomInfoHomeownerType = CursorUtil.getColumnIndexOrThrow(_cursor, "roomInfo_homeownerType");
          final int _cursorIndexOfRoomInfoIsFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "roomInfo_isFollow");
          // The capacity is set to the row count, so the list never needs to grow. An empty table
          // gives an empty list, not null.
          final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
          // The cursor starts before the first row, so the first moveToNext lands on row one and
          // the loop stops after the last row.
          while(_cursor.moveToNext()) {
            final DownloadEntity _item;
            final String _tmpUrl;
            // A NULL url or parentPath column becomes null on the entity, as in findByUrl.
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpParentPath;
            if (_cursor.isNull(_cursorIndexOfParentPath)) {
              _tmpParentPath = null;
            } else {
              _tmpParentPath = _cursor.getString(_cursorIndexOfParentPath);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            // The same article test as in findByUrl is applied to each row, and each row gets its
            // own new article, publisher and room info objects.
            final ListArticle _tmpArticle;
            // An embedded object is null when all of its columns are null.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfShowStyle) && _cursor.isNull(_cursorIndexOfSubStyle) && _cursor.isNull(_cursorIndexOfSourceType) && _cursor.isNull(_cursorIndexOfSid) && _cursor.isNull(_cursorIndexOfShortLink) && _cursor.isNull(_cursorIndexOfHeaderLogoUrl) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfReleaseTime) && _cursor.isNull(_cursorIndexOfPostTime) && _cursor.isNull(_cursorIndexOfUpdateTime) && _cursor.isNull(_cursorIndexOfCommentId) && _cursor.isNull(_cursorIndexOfCommentNum) && _cursor.isNull(_cursorIndexOfLikeNum) && _cursor.isNull(_cursorIndexOfMicroblogVOS) && _cursor.isNull(_cursorIndexOfBody) && _cursor.isNull(_cursorIndexOfImgUrls) && _cursor.isNull(_cursorIndexOfOriginUrl) && _cursor.isNull(_cursorIndexOfTopicId) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfHashTag) && _cursor.isNull(_cursorIndexOfPublisherName) && _cursor.isNull(_cursorIndexOfPublisherLogo) && _cursor.isNull(_cursorIndexOfPublisherAuthorLogo) && _cursor.isNull(_cursorIndexOfPublisherAuthorId) && _cursor.isNull(_cursorIndexOfPublisherCanFollow) && _cursor.isNull(_cursorIndexOfPublisherIsFollow) && _cursor.isNull(_cursorIndexOfPublisherType) && _cursor.isNull(_cursorIndexOfPublisherIsVip) && _cursor.isNull(_cursorIndexOfPublisherRole) && _cursor.isNull(_cursorIndexOfPublisherIdentityDisplayName) && _cursor.isNull(_cursorIndexOfPublisherIdentityType) && _cursor.isNull(_cursorIndexOfRoomInfoRoomLogo) && _cursor.isNull(_cursorIndexOfRoomInfoRoomSystemId) && _cursor.isNull(_cursorIndexOfRoomInfoRoomId) && _cursor.isNull(_cursorIndexOfRoomInfoRoomName) && _cursor.isNull(_cursorIndexOfRoomInfoRoomCover) && _cursor.isNull(_cursorIndexOfRoomInfoRoomIcon) && _cursor.isNull(_cursorIndexOfRoomInfoTypeImage) && _cursor.isNull(_cursorIndexOfRoomInfoCountry) && _cursor.isNull(_cursorIndexOfRoomInfoAnnouncement) && _cursor.isNull(_cursorIndexOfRoomInfoOnlinePeopleNum) && _cursor.isNull(_cursorIndexOfRoomInfoConfigLogoUrls) && _cursor.isNull(_cursorIndexOfRoomInfoTopic) && _cursor.isNull(_cursorIndexOfRoomInfoTag) && _cursor.isNull(_cursorIndexOfRoomInfoHomeownerId) && _cursor.isNull(_cursorIndexOfRoomInfoHomeownerName) && _cursor.isNull(_cursorIndexOfRoomInfoHomeownerAvatar) && _cursor.isNull(_cursorIndexOfRoomInfoHomeownerType) && _cursor.isNull(_cursorIndexOfRoomInfoIsFollow))) {
              final ArticleSource _tmpPublisher;
              // A row whose eleven pub_ columns are all NULL gets a null publisher, exactly as in
              // the single-row lookup.
              if (! (_cursor.isNull(_cursorIndexOfPublisherName) && _cursor.isNull(_cursorIndexOfPublisherLogo) && _cursor.isNull(_cursorIndexOfPublisherAuthorLogo) && _cursor.isNull(_cursorIndexOfPublisherAuthorId) && _cursor.isNull(_cursorIndexOfPublisherCanFollow) && _cursor.isNull(_cursorIndexOfPublisherIsFollow) && _cursor.isNull(_cursorIndexOfPublisherType) && _cursor.isNull(_cursorIndexOfPublisherIsVip) && _cursor.isNull(_cursorIndexOfPublisherRole) && _cursor.isNull(_cursorIndexOfPublisherIdentityDisplayName) && _cursor.isNull(_cursorIndexOfPublisherIdentityType))) {
                _tmpPublisher = new ArticleSource();
                if (_cursor.isNull(_cursorIndexOfPublisherName)) {
                  _tmpPublisher.name = null;
                } else {
                  _tmpPublisher.name = _cursor.getString(_cursorIndexOfPublisherName);
                }
                if (_cursor.isNull(_cursorIndexOfPublisherLogo)) {
                  _tmpPublisher.logo = null;
                } else {
                  _tmpPublisher.logo = _cursor.getString(_cursorIndexOfPublisherLogo);
                }
                if (_cursor.isNull(_cursorIndexOfPublisherAuthorLogo)) {
                  _tmpPublisher.authorLogo = null;
                } else {
                  _tmpPublisher.authorLogo = _cursor.getString(_cursorIndexOfPublisherAuthorLogo);
                }
                if (_cursor.isNull(_cursorIndexOfPublisherAuthorId)) {
                  _tmpPublisher.authorId = null;
                } else {
                  _tmpPublisher.authorId = _cursor.getString(_cursorIndexOfPublisherAuthorId);
                }
                final boolean _tmpCanFollow;
                final int _tmp;
                // Publisher booleans are stored as 0 or 1, and any non-zero value reads as true.
                _tmp = _cursor.getInt(_cursorIndexOfPublisherCanFollow);
                _tmpCanFollow = _tmp != 0;
                _tmpPublisher.canFollow = _tmpCanFollow;
                final boolean _tmpIsFollow;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfPublisherIsFollow);
                _tmpIsFollow = _tmp_1 != 0;
                _tmpPublisher.isFollow = _tmpIsFollow;
                if (_cursor.isNull(_cursorIndexOfPublisherType)) {
                  _tmpPublisher.type = null;
                } else {
                  _tmpPublisher.type = _cursor.getString(_cursorIndexOfPublisherType);
                }
                final boolean _tmpIsVip;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfPublisherIsVip);
                _tmpIsVip = _tmp_2 != 0;
                _tmpPublisher.isVip = _tmpIsVip;
                final int _tmpRole;
                _tmpRole = _cursor.getInt(_cursorIndexOfPublisherRole);
                _tmpPublisher.role = _tmpRole;
                if (_cursor.isNull(_cursorIndexOfPublisherIdentityDisplayName)) {
                  _tmpPublisher.identityDisplayName = null;
                } else {
                  _tmpPublisher.identityDisplayName = _cursor.getString(_cursorIndexOfPublisherIdentityDisplayName);
                }
                if (_cursor.isNull(_cursorIndexOfPublisherIdentityType)) {
                  _tmpPublisher.identityType = null;
                } else {
                  _tmpPublisher.identityType = _cursor.getString(_cursorIndexOfPublisherIdentityType);
                }
              } else {
                _tmpPublisher = null;
              }
              final RoomInfo _tmpRoomInfo;
              // Room info is rebuilt whenever any of its eighteen columns is non-NULL, which
              // always holds for room info saved through insert.
              if (! (_cursor.isNull(_cursorIndexOfRoomInfoRoomLogo) && _cursor.isNull(_cursorIndexOfRoomInfoRoomSystemId) && _cursor.isNull(_cursorIndexOfRoomInfoRoomId) && _cursor.isNull(_cursorIndexOfRoomInfoRoomName) && _cursor.isNull(_cursorIndexOfRoomInfoRoomCover) && _cursor.isNull(_cursorIndexOfRoomInfoRoomIcon) && _cursor.isNull(_cursorIndexOfRoomInfoTypeImage) && _cursor.isNull(_cursorIndexOfRoomInfoCountry) && _cursor.isNull(_cursorIndexOfRoomInfoAnnouncement) && _cursor.isNull(_cursorIndexOfRoomInfoOnlinePeopleNum) && _cursor.isNull(_cursorIndexOfRoomInfoConfigLogoUrls) && _cursor.isNull(_cursorIndexOfRoomInfoTopic) && _cursor.isNull(_cursorIndexOfRoomInfoTag) && _cursor.isNull(_cursorIndexOfRoomInfoHomeownerId) && _cursor.isNull(_cursorIndexOfRoomInfoHomeownerName) && _cursor.isNull(_cursorIndexOfRoomInfoHomeownerAvatar) && _cursor.isNull(_cursorIndexOfRoomInfoHomeownerType) && _cursor.isNull(_cursorIndexOfRoomInfoIsFollow))) {
                _tmpRoomInfo = new RoomInfo();
                if (_cursor.isNull(_cursorIndexOfRoomInfoRoomLogo)) {
                  _tmpRoomInfo.roomLogo = null;
                } else {
                  _tmpRoomInfo.roomLogo = _cursor.getString(_cursorIndexOfRoomInfoRoomLogo);
                }
                if (_cursor.isNull(_cursorIndexOfRoomInfoRoomSystemId)) {
                  _tmpRoomInfo.roomSystemId = null;
                } else {
                  _tmpRoomInfo.roomSystemId = _cursor.getString(_cursorIndexOfRoomInfoRoomSystemId);
                }
                if (_cursor.isNull(_cursorIndexOfRoomInfoRoomId)) {
                  _tmpRoomInfo.roomId = null;
                } else {
                  _tmpRoomInfo.roomId = _cursor.getString(_cursorIndexOfRoomInfoRoomId);
                }
                if (_cursor.isNull(_cursorIndexOfRoomInfoRoomName)) {
                  _tmpRoomInfo.roomName = null;
                } else {
                  _tmpRoomInfo.roomName = _cursor.getString(_cursorIndexOfRoomInfoRoomName);
                }
                if (_cursor.isNull(_cursorIndexOfRoomInfoRoomCover)) {
                  _tmpRoomInfo.roomCover = null;
                } else {
                  _tmpRoomInfo.roomCover = _cursor.getString(_cursorIndexOfRoomInfoRoomCover);
                }
                if (_cursor.isNull(_cursorIndexOfRoomInfoRoomIcon)) {
                  _tmpRoomInfo.roomIcon = null;
                } else {
                  _tmpRoomInfo.roomIcon = _cursor.getString(_cursorIndexOfRoomInfoRoomIcon);
                }
                if (_cursor.isNull(_cursorIndexOfRoomInfoTypeImage)) {
                  _tmpRoomInfo.typeImage = null;
                } else {
                  _tmpRoomInfo.typeImage = _cursor.getString(_cursorIndexOfRoomInfoTypeImage);
                }
                if (_cursor.isNull(_cursorIndexOfRoomInfoCountry)) {
                  _tmpRoomInfo.country = null;
                } else {
                  _tmpRoomInfo.country = _cursor.getString(_cursorIndexOfRoomInfoCountry);
                }
                if (_cursor.isNull(_cursorIndexOfRoomInfoAnnouncement)) {
                  _tmpRoomInfo.announcement = null;
                } else {
                  _tmpRoomInfo.announcement = _cursor.getString(_cursorIndexOfRoomInfoAnnouncement);
                }
                final int _tmpOnlinePeopleNum;
                _tmpOnlinePeopleNum = _cursor.getInt(_cursorIndexOfRoomInfoOnlinePeopleNum);
                _tmpRoomInfo.onlinePeopleNum = _tmpOnlinePeopleNum;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfRoomInfoConfigLogoUrls)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getString(_cursorIndexOfRoomInfoConfigLogoUrls);
                }
                // configLogoUrls is read back with ListConverters.stringToImgUrls, the same
                // converter used for the article's imgUrls.
                _tmpRoomInfo.configLogoUrls = ListConverters.stringToImgUrls(_tmp_3);
                if (_cursor.isNull(_cursorIndexOfRoomInfoTopic)) {
                  _tmpRoomInfo.topic = null;
                } else {
                  _tmpRoomInfo.topic = _cursor.getString(_cursorIndexOfRoomInfoTopic);
                }
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfRoomInfoTag)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getString(_cursorIndexOfRoomInfoTag);
                }
                // tag goes back through RoomConverters.stringToTag, matching the tagToString call
                // on write.
                _tmpRoomInfo.tag = RoomConverters.stringToTag(_tmp_4);
                if (_cursor.isNull(_cursorIndexOfRoomInfoHomeownerId)) {
                  _tmpRoomInfo.homeownerId = null;
                } else {
                  _tmpRoomInfo.homeownerId = _cursor.getString(_cursorIndexOfRoomInfoHomeownerId);
                }
                if (_cursor.isNull(_cursorIndexOfRoomInfoHomeownerName)) {
                  _tmpRoomInfo.homeownerName = null;
                } else {
                  _tmpRoomInfo.homeownerName = _cursor.getString(_cursorIndexOfRoomInfoHomeownerName);
                }
                if (_cursor.isNull(_cursorIndexOfRoomInfoHomeownerAvatar)) {
                  _tmpRoomInfo.homeownerAvatar = null;
                } else {
                  _tmpRoomInfo.homeownerAvatar = _cursor.getString(_cursorIndexOfRoomInfoHomeownerAvatar);
                }
                if (_cursor.isNull(_cursorIndexOfRoomInfoHomeownerType)) {
                  _tmpRoomInfo.homeownerType = null;
                } else {
                  _tmpRoomInfo.homeownerType = _cursor.getString(_cursorIndexOfRoomInfoHomeownerType);
                }
                final boolean _tmpIsFollow_1;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfRoomInfoIsFollow);
                _tmpIsFollow_1 = _tmp_5 != 0;
                _tmpRoomInfo.isFollow = _tmpIsFollow_1;
              } else {
                _tmpRoomInfo = null;
              }
              // The article is created after its nested objects; the fields below follow the same
              // rules as in findByUrl.
              _tmpArticle = new ListArticle();
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpArticle.id = null;
              } else {
                _tmpArticle.id = _cursor.getString(_cursorIndexOfId);
              }
              _tmpArticle.showStyle = _cursor.getInt(_cursorIndexOfShowStyle);
              _tmpArticle.subStyle = _cursor.getInt(_cursorIndexOfSubStyle);
              _tmpArticle.sourceType = _cursor.getInt(_cursorIndexOfSourceType);
              if (_cursor.isNull(_cursorIndexOfSid)) {
                _tmpArticle.sid = null;
              } else {
                _tmpArticle.sid = _cursor.getString(_cursorIndexOfSid);
              }
              if (_cursor.isNull(_cursorIndexOfShortLink)) {
                _tmpArticle.shortLink = null;
              } else {
                _tmpArticle.shortLink = _cursor.getString(_cursorIndexOfShortLink);
              }
              if (_cursor.isNull(_cursorIndexOfHeaderLogoUrl)) {
                _tmpArticle.headerLogoUrl = null;
              } else {
                _tmpArticle.headerLogoUrl = _cursor.getString(_cursorIndexOfHeaderLogoUrl);
              }
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpArticle.title = null;
              } else {
                _tmpArticle.title = _cursor.getString(_cursorIndexOfTitle);
              }
              if (_cursor.isNull(_cursorIndexOfReleaseTime)) {
                _tmpArticle.releaseTime = null;
              } else {
                _tmpArticle.releaseTime = _cursor.getString(_cursorIndexOfReleaseTime);
              }
              _tmpArticle.postTime = _cursor.getLong(_cursorIndexOfPostTime);
              _tmpArticle.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
              if (_cursor.isNull(_cursorIndexOfCommentId)) {
                _tmpArticle.commentId = null;
              } else {
                _tmpArticle.commentId = _cursor.getString(_cursorIndexOfCommentId);
              }
              _tmpArticle.commentNum = _cursor.getInt(_cursorIndexOfCommentNum);
              _tmpArticle.likeNum = _cursor.getInt(_cursorIndexOfLikeNum);
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfMicroblogVOS)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfMicroblogVOS);
              }
              // NULL columns reach the converters as null, so the converters decide what an absent
              // list becomes.
              _tmpArticle.microblogVOS = ListConverters.stringToMicroblogVOS(_tmp_6);
              if (_cursor.isNull(_cursorIndexOfBody)) {
                _tmpArticle.body = null;
              } else {
                _tmpArticle.body = _cursor.getString(_cursorIndexOfBody);
              }
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfImgUrls)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfImgUrls);
              }
              _tmpArticle.imgUrls = ListConverters.stringToImgUrls(_tmp_7);
              if (_cursor.isNull(_cursorIndexOfOriginUrl)) {
                _tmpArticle.originUrl = null;
              } else {
                _tmpArticle.originUrl = _cursor.getString(_cursorIndexOfOriginUrl);
              }
              if (_cursor.isNull(_cursorIndexOfTopicId)) {
                _tmpArticle.topicId = null;
              } else {
                _tmpArticle.topicId = _cursor.getString(_cursorIndexOfTopicId);
              }
              _tmpArticle.contentType = _cursor.getInt(_cursorIndexOfContentType);
              final String _tmp_8;
              if (_cursor.isNull(_cursorIndexOfHashTag)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getString(_cursorIndexOfHashTag);
              }
              _tmpArticle.hashTag = ListConverters.stringToHashTag(_tmp_8);
              // Both nested objects are attached last; either can be null on its own.
              _tmpArticle.publisher = _tmpPublisher;
              _tmpArticle.roomInfo = _tmpRoomInfo;
            } else {
              _tmpArticle = null;
            }
            // The constructor arguments are url, article, parentPath, timestamp, the same order as
            // in findByUrl.
            _item = new DownloadEntity(_tmpUrl,_tmpArticle,_tmpParentPath,_tmpTimestamp);
            // Rows are added in cursor order, which keeps the createTime desc sort.
            _result.add(_item);
          }
          // A new ArrayList on every run; the LiveData sends it to its observers.
          return _result;
        } finally {
          // Only the cursor is closed on each run. The query object stays alive so the next change
          // to the table can run it again.
          _cursor.close();
        }
      }

      // The pooled query is released only when the Callable is garbage collected and finalized,
      // because Room may re-run the Callable any number of times before then and each run needs
      // the statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
