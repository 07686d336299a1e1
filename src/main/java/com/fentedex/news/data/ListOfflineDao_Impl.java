/*
 * Stores ListOfflineArticle records in one SQLite table through Room. Each record's nested
 * ListArticle, its ArticleSource publisher and its RoomInfo are flattened into 53 columns prefixed
 * art_, art_pub_ and art_roomInfo_. The constructor builds the write adapters and shared
 * statements once, and each public write wraps its statement in a transaction on __db, so a
 * failure part-way through a call leaves the table unchanged. The read methods rebuild the object
 * graph column by column: a group of columns that are all NULL becomes a null nested object, and
 * list-valued fields are decoded from strings through ListConverters and RoomConverters. The
 * counts are returned either as plain ints or as a LiveData that re-runs its query whenever the
 * table changes.
 */
package com.fentedex.news.data;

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

import com.fentedex.news.britenex.RoomInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import converters.RoomConverters;

/**
 * Warnings are suppressed for the whole class, so unchecked generic use and deprecated Room calls
 * anywhere below compile silently. A maintainer adding code here gets no compiler warning for
 * either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ListOfflineDao_Impl implements ListOfflineDao {
  // The database every adapter, statement and query in this class is bound to. It supplies the
  // transactions for writes, the cursors for reads, and the invalidation tracker that drives
  // countLive.
  private final RoomDatabase __db;

  // Writes whole records through the INSERT OR REPLACE statement built in the constructor. Only
  // insert uses it, and its bind method fills all 53 placeholders in column-list order.
  private final EntityInsertionAdapter<ListOfflineArticle> __insertionAdapterOfListOfflineArticle;

  // Deletes records matched on their id column. Only the varargs delete uses it, and its bind
  // method reads nothing from each record except getId().
  private final EntityDeletionOrUpdateAdapter<ListOfflineArticle> __deletionAdapterOfListOfflineArticle;

  // Rewrites every column of the row whose id matches the record. Only update uses it, and its
  // statement has 54 placeholders: 53 for the SET list and one more for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<ListOfflineArticle> __updateAdapterOfListOfflineArticle;

  // One reusable compiled DELETE-by-id statement. delete(String) acquires it, binds the id,
  // executes it, and releases it so that the next call can reuse the same compiled form.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // One reusable compiled statement that empties the whole table. deleteAll acquires it and
  // releases it after each run.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the adapter and statement objects, all bound to the same __db, and runs no SQL.
  // Each object supplies its SQL through createQuery, which is used when a statement is first
  // needed. Passing a different database here redirects every operation in the class.
  public ListOfflineDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter pairs a SQL string with a bind method, and the two must agree on every
    // placeholder index. Column N in the INSERT list receives whatever bind writes at index N, so
    // reordering one without the other silently stores values in the wrong columns.
    this.__insertionAdapterOfListOfflineArticle = new EntityInsertionAdapter<ListOfflineArticle>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an insert that conflicts with an existing row, for example one sharing
        // the id that the update and delete statements match on, first removes that row and then
        // writes the new one instead of failing. The column order here defines indexes 1 to 53:
        // three outer columns, 21 article columns (4–24), 11 publisher columns (25–35) and 18 room
        // columns (36–53).
        return "INSERT OR REPLACE INTO `ListOfflineArticle` (`id`,`isCached`,`updateTime`,`art_id`,`art_showStyle`,`art_subStyle`,`art_sourceType`,`art_sid`,`art_shortLink`,`art_headerLogoUrl`,`art_title`,`art_releaseTime`,`art_postTime`,`art_updateTime`,`art_commentId`,`art_commentNum`,`art_likeNum`,`art_microblogVOS`,`art_body`,`art_imgUrls`,`art_originUrl`,`art_topicId`,`art_contentType`,`art_hashTag`,`art_pub_name`,`art_pub_logo`,`art_pub_authorLogo`,`art_pub_authorId`,`art_pub_canFollow`,`art_pub_isFollow`,`art_pub_type`,`art_pub_isVip`,`art_pub_role`,`art_pub_identityDisplayName`,`art_pub_identityType`,`art_roomInfo_roomLogo`,`art_roomInfo_roomSystemId`,`art_roomInfo_roomId`,`art_roomInfo_roomName`,`art_roomInfo_roomCover`,`art_roomInfo_roomIcon`,`art_roomInfo_typeImage`,`art_roomInfo_country`,`art_roomInfo_announcement`,`art_roomInfo_onlinePeopleNum`,`art_roomInfo_configLogoUrls`,`art_roomInfo_topic`,`art_roomInfo_tag`,`art_roomInfo_homeownerId`,`art_roomInfo_homeownerName`,`art_roomInfo_homeownerAvatar`,`art_roomInfo_homeownerType`,`art_roomInfo_isFollow`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills one statement for one record. Strings are null-checked individually, ints, longs and
      // booleans are bound directly, and when a whole nested object is missing, every index in its
      // column range is bound NULL so that no value can carry over from the previous record bound
      // to this statement.
      @Override
      public void bind(SupportSQLiteStatement stmt, ListOfflineArticle value) {
        // A null id is stored as SQL NULL rather than rejected here, so whether such a row is
        // accepted depends on how the table's id column is declared.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final int _tmp;
        // Booleans are stored as 1 for true and 0 for false. count(boolean), countLive and the
        // read methods all rely on this encoding when they bind or compare isCached.
        _tmp = value.isCached() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // This is the outer updateTime, which is separate from the article's own updateTime bound
        // at index 14. The ORDER BY clauses in the read queries sort by this outer column.
        stmt.bindLong(3, value.getUpdateTime());
        // The article's fields are read directly from its public fields, while the outer record's
        // fields are read through getters. A non-null article always writes non-NULL values into
        // its int and long columns, which guarantees the read side will see at least one non-NULL
        // art_ column.
        final ListArticle _tmpArticle = value.getArticle();
        // The null check selects between two paths. The first binds indexes 4–53 from the article
        // and its nested objects; the other binds all 50 of those indexes to NULL.
        if (_tmpArticle != null) {
          if (_tmpArticle.id == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpArticle.id);
          }
          // showStyle, subStyle and sourceType are primitive ints, so they always produce a value.
          // A stored showStyle is what getArticlesByShowType later compares against its showStyle
          // argument.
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
          // releaseTime is bound as a string, while postTime and updateTime just below are bound
          // as longs. The two time representations are stored separately and are never converted
          // into each other here.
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
          // The comment and like counts are primitive ints bound as longs. The read methods read
          // them back with getInt, so values larger than an int cannot arise from this path.
          stmt.bindLong(16, _tmpArticle.commentNum);
          stmt.bindLong(17, _tmpArticle.likeNum);
          // microblogVOS is encoded into a single string by ListConverters before it is bound. If
          // the converter returns null, the column is stored as NULL, and on read the converter's
          // decoder receives null in turn.
          final String _tmp_1 = ListConverters.microblogVOSToString(_tmpArticle.microblogVOS);
          if (_tmp_1 == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmp_1);
          }
          if (_tmpArticle.body == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpArticle.body);
          }
          // The image URL list is encoded the same way as microblogVOS. The string form is
          // whatever ListConverters.imgUrlsToString produces, and a null result is stored as NULL.
          final String _tmp_2 = ListConverters.imgUrlsToString(_tmpArticle.imgUrls);
          if (_tmp_2 == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmp_2);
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
          // hashTag is also stored as one converted string. Its decoder is
          // ListConverters.stringToHashTag, so these two methods must stay inverses of each other
          // for hashTag to read back unchanged.
          final String _tmp_3 = ListConverters.hashTagToString(_tmpArticle.hashTag);
          if (_tmp_3 == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmp_3);
          }
          // The publisher occupies indexes 25–35 under the art_pub_ prefix. The read methods treat
          // the publisher as missing only when all 11 of these columns are NULL.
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
            final int _tmp_4;
            // canFollow, isFollow and isVip are stored as 1/0. Because they are never NULL for a
            // present publisher, a publisher whose string fields are all null is still rebuilt as
            // a non-null object on read.
            _tmp_4 = _tmpPublisher.canFollow ? 1 : 0;
            stmt.bindLong(29, _tmp_4);
            final int _tmp_5;
            _tmp_5 = _tmpPublisher.isFollow ? 1 : 0;
            stmt.bindLong(30, _tmp_5);
            if (_tmpPublisher.type == null) {
              stmt.bindNull(31);
            } else {
              stmt.bindString(31, _tmpPublisher.type);
            }
            final int _tmp_6;
            _tmp_6 = _tmpPublisher.isVip ? 1 : 0;
            stmt.bindLong(32, _tmp_6);
            // role is a primitive int that is always bound for a present publisher. A role of 0 is
            // therefore stored as the value 0, not as NULL.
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
            // A missing publisher binds NULL to all 11 publisher indexes, 25 through 35. On read,
            // the all-NULL check over these same columns then yields a null publisher, so the
            // absence of a publisher survives the round trip.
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
          // The room info occupies the last 18 indexes, 36–53, under the art_roomInfo_ prefix. It
          // is bound from RoomInfo's public fields in the same way as the publisher.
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
            // onlinePeopleNum is a primitive int, so a present RoomInfo always stores a number
            // here, even a 0. Together with isFollow at index 53, this keeps a present RoomInfo
            // from being stored as all NULL.
            stmt.bindLong(45, _tmpRoomInfo.onlinePeopleNum);
            // configLogoUrls is encoded by RoomConverters, while the article's own list fields
            // above use ListConverters. A null result from the converter is stored as NULL.
            final String _tmp_7 = RoomConverters.configLogoUrlsToString(_tmpRoomInfo.configLogoUrls);
            if (_tmp_7 == null) {
              stmt.bindNull(46);
            } else {
              stmt.bindString(46, _tmp_7);
            }
            if (_tmpRoomInfo.topic == null) {
              stmt.bindNull(47);
            } else {
              stmt.bindString(47, _tmpRoomInfo.topic);
            }
            // The room tag is encoded by RoomConverters.tagToString. The read methods decode it
            // with RoomConverters.stringToTag, so these two must remain inverses of each other.
            final String _tmp_8 = RoomConverters.tagToString(_tmpRoomInfo.tag);
            if (_tmp_8 == null) {
              stmt.bindNull(48);
            } else {
              stmt.bindString(48, _tmp_8);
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
            final int _tmp_9;
            // The room's isFollow is stored as 1/0 at index 53, the final placeholder. It is
            // separate from the publisher's isFollow at index 30.
            _tmp_9 = _tmpRoomInfo.isFollow ? 1 : 0;
            stmt.bindLong(53, _tmp_9);
          } else {
            // A missing RoomInfo binds NULL to all 18 room indexes, 36–53. The read-side all-NULL
            // check then yields a null RoomInfo for this row.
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
          // A missing article binds NULL to 50 indexes, 4–53, which covers the article, publisher
          // and room columns together. Only id, isCached and updateTime keep values, so the read
          // methods rebuild such a row with a null article.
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
    // The deletion adapter needs nothing but the key. It lets delete(ListOfflineArticle...) remove
    // records without reading or binding any of their other fields.
    this.__deletionAdapterOfListOfflineArticle = new EntityDeletionOrUpdateAdapter<ListOfflineArticle>(__db) {
      @Override
      public String createQuery() {
        // Only the id decides which row is removed, so a record whose other fields are stale still
        // deletes the stored row with the same id.
        return "DELETE FROM `ListOfflineArticle` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ListOfflineArticle value) {
        // A null id is bound as NULL. In SQL the test id = NULL is never true, so deleting a
        // record whose id is null removes no row and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // The update adapter rewrites every column, including id, of the row that has the record's id.
    // Fields left null in the record overwrite stored values with NULL, because nothing here
    // merges the new values with the old ones.
    this.__updateAdapterOfListOfflineArticle = new EntityDeletionOrUpdateAdapter<ListOfflineArticle>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint conflict throw and end the statement. Inside update's
        // transaction, that exception skips setTransactionSuccessful, so endTransaction rolls the
        // change back.
        return "UPDATE OR ABORT `ListOfflineArticle` SET `id` = ?,`isCached` = ?,`updateTime` = ?,`art_id` = ?,`art_showStyle` = ?,`art_subStyle` = ?,`art_sourceType` = ?,`art_sid` = ?,`art_shortLink` = ?,`art_headerLogoUrl` = ?,`art_title` = ?,`art_releaseTime` = ?,`art_postTime` = ?,`art_updateTime` = ?,`art_commentId` = ?,`art_commentNum` = ?,`art_likeNum` = ?,`art_microblogVOS` = ?,`art_body` = ?,`art_imgUrls` = ?,`art_originUrl` = ?,`art_topicId` = ?,`art_contentType` = ?,`art_hashTag` = ?,`art_pub_name` = ?,`art_pub_logo` = ?,`art_pub_authorLogo` = ?,`art_pub_authorId` = ?,`art_pub_canFollow` = ?,`art_pub_isFollow` = ?,`art_pub_type` = ?,`art_pub_isVip` = ?,`art_pub_role` = ?,`art_pub_identityDisplayName` = ?,`art_pub_identityType` = ?,`art_roomInfo_roomLogo` = ?,`art_roomInfo_roomSystemId` = ?,`art_roomInfo_roomId` = ?,`art_roomInfo_roomName` = ?,`art_roomInfo_roomCover` = ?,`art_roomInfo_roomIcon` = ?,`art_roomInfo_typeImage` = ?,`art_roomInfo_country` = ?,`art_roomInfo_announcement` = ?,`art_roomInfo_onlinePeopleNum` = ?,`art_roomInfo_configLogoUrls` = ?,`art_roomInfo_topic` = ?,`art_roomInfo_tag` = ?,`art_roomInfo_homeownerId` = ?,`art_roomInfo_homeownerName` = ?,`art_roomInfo_homeownerAvatar` = ?,`art_roomInfo_homeownerType` = ?,`art_roomInfo_isFollow` = ? WHERE `id` = ?";
      }

      // Indexes 1–53 are bound exactly as the insertion adapter binds them, with the same null
      // rules for the nested objects. The two bind methods must be changed together whenever a
      // column is added, removed or reordered.
      @Override
      public void bind(SupportSQLiteStatement stmt, ListOfflineArticle value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // isCached becomes 1 or 0 here, as it does on insert. Updating a record after
        // setCached(true) is therefore what moves it from the isCached = 0 results to the isCached
        // = 1 results.
        final int _tmp;
        _tmp = value.isCached() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getUpdateTime());
        // A record whose article is null has every art_ column set to NULL by this update.
        // Updating with a partly built record therefore clears the stored article instead of
        // keeping it.
        final ListArticle _tmpArticle = value.getArticle();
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
          // The three list fields are converted through the same ListConverters methods as on
          // insert, so inserted and updated rows store the same string forms.
          final String _tmp_1 = ListConverters.microblogVOSToString(_tmpArticle.microblogVOS);
          if (_tmp_1 == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmp_1);
          }
          if (_tmpArticle.body == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpArticle.body);
          }
          final String _tmp_2 = ListConverters.imgUrlsToString(_tmpArticle.imgUrls);
          if (_tmp_2 == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmp_2);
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
          final String _tmp_3 = ListConverters.hashTagToString(_tmpArticle.hashTag);
          if (_tmp_3 == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmp_3);
          }
          // The publisher's 11 columns follow the same pattern as on insert: string fields are
          // null-checked and the three booleans are stored as 1/0.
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
            final int _tmp_4;
            _tmp_4 = _tmpPublisher.canFollow ? 1 : 0;
            stmt.bindLong(29, _tmp_4);
            final int _tmp_5;
            _tmp_5 = _tmpPublisher.isFollow ? 1 : 0;
            stmt.bindLong(30, _tmp_5);
            if (_tmpPublisher.type == null) {
              stmt.bindNull(31);
            } else {
              stmt.bindString(31, _tmpPublisher.type);
            }
            final int _tmp_6;
            _tmp_6 = _tmpPublisher.isVip ? 1 : 0;
            stmt.bindLong(32, _tmp_6);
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
            // A missing publisher on update clears indexes 25–35 to NULL, so a later read returns
            // the article with a null publisher.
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
          // The room block matches the insert path, including RoomConverters for configLogoUrls
          // and tag.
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
            final String _tmp_7 = RoomConverters.configLogoUrlsToString(_tmpRoomInfo.configLogoUrls);
            if (_tmp_7 == null) {
              stmt.bindNull(46);
            } else {
              stmt.bindString(46, _tmp_7);
            }
            if (_tmpRoomInfo.topic == null) {
              stmt.bindNull(47);
            } else {
              stmt.bindString(47, _tmpRoomInfo.topic);
            }
            final String _tmp_8 = RoomConverters.tagToString(_tmpRoomInfo.tag);
            if (_tmp_8 == null) {
              stmt.bindNull(48);
            } else {
              stmt.bindString(48, _tmp_8);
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
            final int _tmp_9;
            _tmp_9 = _tmpRoomInfo.isFollow ? 1 : 0;
            stmt.bindLong(53, _tmp_9);
          } else {
            // A missing RoomInfo on update sets all 18 room columns to NULL.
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
          // A missing article on update sets the 50 art_ columns to NULL, leaving only id,
          // isCached and updateTime with values.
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
        // Index 54 is the WHERE id placeholder. It takes the same getId() value as index 1, so the
        // SET id = ? clause keeps the key unchanged. Example: for id "a", the statement sets id to
        // "a" where id is "a". A record whose id matches no row updates nothing.
        if (value.getId() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getId());
        }
      }
    };
    // The shared statement behind delete(String). Its SQL deletes at most the rows whose id equals
    // the bound value.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ListOfflineArticle WHERE id = ?";
        return _query;
      }
    };
    // The shared statement behind deleteAll. It has no placeholders, so acquire needs no binding
    // before it executes.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ListOfflineArticle";
        return _query;
      }
    };
  }

  // All the given records are inserted in one transaction, so either every record is stored or, if
  // any insert throws, none are. An empty array opens and commits a transaction that changes
  // nothing.
  @Override
  public void insert(final ListOfflineArticle... articles) {
    // This is called before the transaction opens, so a call made from inside a suspending
    // transaction fails before anything is written.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes its statement once per record, in array order. Because of
      // OR REPLACE, when two records in one call share an id, the later one is the one left in the
      // table.
      __insertionAdapterOfListOfflineArticle.insert(articles);
      // The transaction is marked successful only after every insert has returned. If any insert
      // throws, this line is skipped and the finally block's endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes one record over the stored row with the same id. The number of affected rows that
  // handle returns is discarded, so a record whose id matches no row is a silent no-op, not an
  // error.
  @Override
  public void update(final ListOfflineArticle article) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfListOfflineArticle.handle(article);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each given record by its id, all in one transaction. Records whose id matches no row,
  // including those with a null id, are skipped without error, and an empty array deletes nothing.
  @Override
  public void delete(final ListOfflineArticle... articles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and executes the DELETE statement once per record. A failure on any
      // record rolls back the deletions already made in this call.
      __deletionAdapterOfListOfflineArticle.handleMultiple(articles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by key alone, without needing a record object. It binds the id into the shared
  // statement, runs it inside a transaction, and returns the statement for reuse.
  @Override
  public void delete(final String id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts, and the finally block always
    // releases it, so one call cannot keep it from later calls even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // A null id is bound as NULL, and id = NULL never matches in SQL, so delete(null) removes no
    // row.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    __db.beginTransaction();
    try {
      // The number of deleted rows is not returned to the caller, so callers cannot tell whether
      // the id existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction comes before release in the finally block, so the transaction is committed
      // or rolled back before the statement is handed back for reuse.
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Empties the table in one statement and one transaction. Rows are removed whatever their
  // isCached value, and when the table is already empty nothing changes.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Counts all rows, cached or not, with a one-shot query. The query object is taken from Room's
  // pool and must be released once the cursor has been read.
  @Override
  public int count() {
    final String _sql = "SELECT count() FROM ListOfflineArticle";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs directly on __db without a cancellation signal, and the false argument asks
    // for no copy of the cursor. The cursor must therefore be read and closed within this method.
    final Cursor _cursor = DBUtil.query(__db, statement, false, null);
    try {
      final int _result;
      // A count query yields one row; if the cursor unexpectedly has no row, the method returns 0
      // instead of failing.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen in finally, so the
      // pooled query object goes back to the pool even when reading the cursor throws.
      _cursor.close();
      statement.release();
    }
  }

  // Counts rows whose isCached equals the argument. Example: with three rows stored as isCached 1,
  // 0 and 1, count(true) returns 2 and count(false) returns 1.
  @Override
  public int count(final boolean cached) {
    final String _sql = "SELECT count() FROM ListOfflineArticle where isCached = ?";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // The boolean is turned into 1 or 0 to match how the adapters store isCached. A row whose
    // isCached held any other number would not be counted by either call.
    _tmp = cached ? 1 : 0;
    statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      statement.release();
    }
  }

  // Returns a LiveData that holds the count of rows with the given isCached value. The query runs
  // again whenever ListOfflineArticle changes while the LiveData is observed, so a new count
  // follows each insert, update or delete.
  @Override
  public LiveData<Integer> countLive(final boolean cached) {
    final String _sql = "SELECT count() FROM ListOfflineArticle where isCached = ?";
    // The query is bound once, when countLive is called, and reused on every re-run. For this
    // reason it cannot be released after the first read the way count releases its query.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = cached ? 1 : 0;
    statement.bindLong(_argIndex, _tmp);
    // The table-name array tells the invalidation tracker which writes should trigger a re-run.
    // The false flag runs the callable outside a transaction. The callable produces each new value
    // on a background thread.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ListOfflineArticle"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, statement, false, null);
        try {
          final Integer _result;
          // Unlike count, this returns null rather than 0 when the cursor has no row or the count
          // column is NULL. Observers must therefore handle a null Integer.
          if (_cursor.moveToFirst()) {
            final Integer _tmp_1;
            if (_cursor.isNull(0)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(0);
            }
            _result = _tmp_1;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when the callable object itself is finalized, because
      // every later re-run of the LiveData needs the same bound query.
      @Override
      public void finalize() {
        statement.release();
      }
    });
  }

  // Returns up to limit rows whose isCached equals the argument, ordered by the outer updateTime,
  // ascending. Example: rows with updateTime 30, 10 and 20 and limit 2 come back as the records
  // with 10 and 20, in that order.
  @Override
  public List<ListOfflineArticle> getArticles(final int limit, final boolean cached) {
    // ORDER BY updateTime refers to the outer column, not art_updateTime, so the order follows the
    // record's own timestamp and not the article's.
    final String _sql = "SELECT * FROM ListOfflineArticle WHERE isCached = ? ORDER BY updateTime LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp;
    _tmp = cached ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // limit is bound as an integer. In SQLite a limit of 0 returns no rows and a negative limit
    // returns every matching row.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 53 column positions are looked up by name once, before the loop. A column missing from
      // the result makes getColumnIndexOrThrow throw immediately, instead of a wrong index being
      // used in every row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsCached = CursorUtil.getColumnIndexOrThrow(_cursor, "isCached");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      // The article's id column is art_id, so its index variable has a _1 suffix to keep it apart
      // from the outer id; art_updateTime and art_roomInfo_isFollow are distinguished the same
      // way.
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "art_id");
      final int _cursorIndexOfShowStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "art_showStyle");
      final int _cursorIndexOfSubStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "art_subStyle");
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "art_sourceType");
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "art_sid");
      final int _cursorIndexOfShortLink = CursorUtil.getColumnIndexOrThrow(_cursor, "art_shortLink");
      final int _cursorIndexOfHeaderLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "art_headerLogoUrl");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "art_title");
      final int _cursorIndexOfReleaseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "art_releaseTime");
      final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "art_postTime");
      final int _cursorIndexOfUpdateTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "art_updateTime");
      final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "art_commentId");
      final int _cursorIndexOfCommentNum = CursorUtil.getColumnIndexOrThrow(_cursor, "art_commentNum");
      final int _cursorIndexOfLikeNum = CursorUtil.getColumnIndexOrThrow(_cursor, "art_likeNum");
      final int _cursorIndexOfMicroblogVOS = CursorUtil.getColumnIndexOrThrow(_cursor, "art_microblogVOS");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "art_body");
      final int _cursorIndexOfImgUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "art_imgUrls");
      final int _cursorIndexOfOriginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "art_originUrl");
      final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "art_topicId");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "art_contentType");
      final int _cursorIndexOfHashTag = CursorUtil.getColumnIndexOrThrow(_cursor, "art_hashTag");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "art_pub_name");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "art_pub_logo");
      final int _cursorIndexOfAuthorLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "art_pub_authorLogo");
      final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "art_pub_authorId");
      final int _cursorIndexOfCanFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "art_pub_canFollow");
      final int _cursorIndexOfIsFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "art_pub_isFollow");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "art_pub_type");
      final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "art_pub_isVip");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "art_pub_role");
      final int _cursorIndexOfIdentityDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "art_pub_identityDisplayName");
      final int _cursorIndexOfIdentityType = CursorUtil.getColumnIndexOrThrow(_cursor, "art_pub_identityType");
      final int _cursorIndexOfRoomLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_roomLogo");
      final int _cursorIndexOfRoomSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_roomSystemId");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_roomId");
      final int _cursorIndexOfRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_roomName");
      final int _cursorIndexOfRoomCover = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_roomCover");
      final int _cursorIndexOfRoomIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_roomIcon");
      final int _cursorIndexOfTypeImage = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_typeImage");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_country");
      final int _cursorIndexOfAnnouncement = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_announcement");
      final int _cursorIndexOfOnlinePeopleNum = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_onlinePeopleNum");
      final int _cursorIndexOfConfigLogoUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_configLogoUrls");
      final int _cursorIndexOfTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_topic");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_tag");
      final int _cursorIndexOfHomeownerId = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_homeownerId");
      final int _cursorIndexOfHomeownerName = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_homeownerName");
      final int _cursorIndexOfHomeownerAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_homeownerAvatar");
      final int _cursorIndexOfHomeownerType = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_homeownerType");
      final int _cursorIndexOfIsFollow_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_isFollow");
      // The list is created with the cursor's row count as its capacity, so adding rows never
      // makes it grow. An empty result returns an empty list, never null.
      final List<ListOfflineArticle> _result = new ArrayList<ListOfflineArticle>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ListOfflineArticle _item;
        final ListArticle _tmpArticle;
        // The article is rebuilt unless all 50 art_ columns in this row are NULL. Because a
        // present article always stores non-NULL values in its int and long columns, this check
        // returns null exactly for rows that were written with a null article.
        if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfShowStyle) && _cursor.isNull(_cursorIndexOfSubStyle) && _cursor.isNull(_cursorIndexOfSourceType) && _cursor.isNull(_cursorIndexOfSid) && _cursor.isNull(_cursorIndexOfShortLink) && _cursor.isNull(_cursorIndexOfHeaderLogoUrl) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfReleaseTime) && _cursor.isNull(_cursorIndexOfPostTime) && _cursor.isNull(_cursorIndexOfUpdateTime_1) && _cursor.isNull(_cursorIndexOfCommentId) && _cursor.isNull(_cursorIndexOfCommentNum) && _cursor.isNull(_cursorIndexOfLikeNum) && _cursor.isNull(_cursorIndexOfMicroblogVOS) && _cursor.isNull(_cursorIndexOfBody) && _cursor.isNull(_cursorIndexOfImgUrls) && _cursor.isNull(_cursorIndexOfOriginUrl) && _cursor.isNull(_cursorIndexOfTopicId) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfHashTag) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLogo) && _cursor.isNull(_cursorIndexOfAuthorLogo) && _cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfCanFollow) && _cursor.isNull(_cursorIndexOfIsFollow) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfIsVip) && _cursor.isNull(_cursorIndexOfRole) && _cursor.isNull(_cursorIndexOfIdentityDisplayName) && _cursor.isNull(_cursorIndexOfIdentityType) && _cursor.isNull(_cursorIndexOfRoomLogo) && _cursor.isNull(_cursorIndexOfRoomSystemId) && _cursor.isNull(_cursorIndexOfRoomId) && _cursor.isNull(_cursorIndexOfRoomName) && _cursor.isNull(_cursorIndexOfRoomCover) && _cursor.isNull(_cursorIndexOfRoomIcon) && _cursor.isNull(_cursorIndexOfTypeImage) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfAnnouncement) && _cursor.isNull(_cursorIndexOfOnlinePeopleNum) && _cursor.isNull(_cursorIndexOfConfigLogoUrls) && _cursor.isNull(_cursorIndexOfTopic) && _cursor.isNull(_cursorIndexOfTag) && _cursor.isNull(_cursorIndexOfHomeownerId) && _cursor.isNull(_cursorIndexOfHomeownerName) && _cursor.isNull(_cursorIndexOfHomeownerAvatar) && _cursor.isNull(_cursorIndexOfHomeownerType) && _cursor.isNull(_cursorIndexOfIsFollow_1))) {
          // The article is built by assigning its public fields directly. The publisher and room
          // info are decided separately below, so an article can come back with either or both of
          // them null.
          _tmpArticle = new ListArticle();
          if (_cursor.isNull(_cursorIndexOfId_1)) {
            _tmpArticle.id = null;
          } else {
            _tmpArticle.id = _cursor.getString(_cursorIndexOfId_1);
          }
          // Primitive columns are read without a NULL check. On an Android cursor, getInt and
          // getLong return 0 for a NULL value, so such a column would read back as 0.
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
          _tmpArticle.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime_1);
          if (_cursor.isNull(_cursorIndexOfCommentId)) {
            _tmpArticle.commentId = null;
          } else {
            _tmpArticle.commentId = _cursor.getString(_cursorIndexOfCommentId);
          }
          _tmpArticle.commentNum = _cursor.getInt(_cursorIndexOfCommentNum);
          _tmpArticle.likeNum = _cursor.getInt(_cursorIndexOfLikeNum);
          // The stored string, or null, is passed to ListConverters to rebuild microblogVOS. What
          // a null string becomes is decided by stringToMicroblogVOS.
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfMicroblogVOS)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfMicroblogVOS);
          }
          _tmpArticle.microblogVOS = ListConverters.stringToMicroblogVOS(_tmp_1);
          if (_cursor.isNull(_cursorIndexOfBody)) {
            _tmpArticle.body = null;
          } else {
            _tmpArticle.body = _cursor.getString(_cursorIndexOfBody);
          }
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfImgUrls)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfImgUrls);
          }
          // The image URL list is rebuilt from its stored string by the decoder paired with
          // imgUrlsToString, which the adapters use to write it.
          _tmpArticle.imgUrls = ListConverters.stringToImgUrls(_tmp_2);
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
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfHashTag)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfHashTag);
          }
          // hashTag is rebuilt by ListConverters.stringToHashTag, the decoder paired with
          // hashTagToString.
          _tmpArticle.hashTag = ListConverters.stringToHashTag(_tmp_3);
          final ArticleSource _tmpPublisher;
          // The publisher is null only when all 11 art_pub_ columns are NULL. Example: if only
          // art_pub_name is NULL, and canFollow and role hold 0, a publisher is still created with
          // a null name.
          if (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLogo) && _cursor.isNull(_cursorIndexOfAuthorLogo) && _cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfCanFollow) && _cursor.isNull(_cursorIndexOfIsFollow) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfIsVip) && _cursor.isNull(_cursorIndexOfRole) && _cursor.isNull(_cursorIndexOfIdentityDisplayName) && _cursor.isNull(_cursorIndexOfIdentityType)) {
            _tmpPublisher = null;
          } else {
            _tmpPublisher = new ArticleSource();
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpPublisher.name = null;
            } else {
              _tmpPublisher.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpPublisher.logo = null;
            } else {
              _tmpPublisher.logo = _cursor.getString(_cursorIndexOfLogo);
            }
            if (_cursor.isNull(_cursorIndexOfAuthorLogo)) {
              _tmpPublisher.authorLogo = null;
            } else {
              _tmpPublisher.authorLogo = _cursor.getString(_cursorIndexOfAuthorLogo);
            }
            if (_cursor.isNull(_cursorIndexOfAuthorId)) {
              _tmpPublisher.authorId = null;
            } else {
              _tmpPublisher.authorId = _cursor.getString(_cursorIndexOfAuthorId);
            }
            // A stored boolean is true for any non-zero value, so 1 reads back as true and 0 as
            // false, matching the 1/0 the adapters write.
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCanFollow);
            _tmpPublisher.canFollow = _tmp_4 != 0;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsFollow);
            _tmpPublisher.isFollow = _tmp_5 != 0;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpPublisher.type = null;
            } else {
              _tmpPublisher.type = _cursor.getString(_cursorIndexOfType);
            }
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsVip);
            _tmpPublisher.isVip = _tmp_6 != 0;
            // role is read straight into an int. For a publisher stored by the adapters, it is
            // never NULL.
            _tmpPublisher.role = _cursor.getInt(_cursorIndexOfRole);
            if (_cursor.isNull(_cursorIndexOfIdentityDisplayName)) {
              _tmpPublisher.identityDisplayName = null;
            } else {
              _tmpPublisher.identityDisplayName = _cursor.getString(_cursorIndexOfIdentityDisplayName);
            }
            if (_cursor.isNull(_cursorIndexOfIdentityType)) {
              _tmpPublisher.identityType = null;
            } else {
              _tmpPublisher.identityType = _cursor.getString(_cursorIndexOfIdentityType);
            }
          }
          // The publisher is attached even when it is null, so every returned article has its
          // publisher explicitly set.
          _tmpArticle.publisher = _tmpPublisher;
          final RoomInfo _tmpRoomInfo;
          // The room info is null only when all 18 art_roomInfo_ columns are NULL, which is how
          // the adapters store a missing RoomInfo. A RoomInfo whose strings are all null still
          // stores onlinePeopleNum and isFollow, so it reads back as an object rather than null.
          if (_cursor.isNull(_cursorIndexOfRoomLogo) && _cursor.isNull(_cursorIndexOfRoomSystemId) && _cursor.isNull(_cursorIndexOfRoomId) && _cursor.isNull(_cursorIndexOfRoomName) && _cursor.isNull(_cursorIndexOfRoomCover) && _cursor.isNull(_cursorIndexOfRoomIcon) && _cursor.isNull(_cursorIndexOfTypeImage) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfAnnouncement) && _cursor.isNull(_cursorIndexOfOnlinePeopleNum) && _cursor.isNull(_cursorIndexOfConfigLogoUrls) && _cursor.isNull(_cursorIndexOfTopic) && _cursor.isNull(_cursorIndexOfTag) && _cursor.isNull(_cursorIndexOfHomeownerId) && _cursor.isNull(_cursorIndexOfHomeownerName) && _cursor.isNull(_cursorIndexOfHomeownerAvatar) && _cursor.isNull(_cursorIndexOfHomeownerType) && _cursor.isNull(_cursorIndexOfIsFollow_1)) {
            _tmpRoomInfo = null;
          } else {
            _tmpRoomInfo = new RoomInfo();
            if (_cursor.isNull(_cursorIndexOfRoomLogo)) {
              _tmpRoomInfo.roomLogo = null;
            } else {
              _tmpRoomInfo.roomLogo = _cursor.getString(_cursorIndexOfRoomLogo);
            }
            if (_cursor.isNull(_cursorIndexOfRoomSystemId)) {
              _tmpRoomInfo.roomSystemId = null;
            } else {
              _tmpRoomInfo.roomSystemId = _cursor.getString(_cursorIndexOfRoomSystemId);
            }
            if (_cursor.isNull(_cursorIndexOfRoomId)) {
              _tmpRoomInfo.roomId = null;
            } else {
              _tmpRoomInfo.roomId = _cursor.getString(_cursorIndexOfRoomId);
            }
            if (_cursor.isNull(_cursorIndexOfRoomName)) {
              _tmpRoomInfo.roomName = null;
            } else {
              _tmpRoomInfo.roomName = _cursor.getString(_cursorIndexOfRoomName);
            }
            if (_cursor.isNull(_cursorIndexOfRoomCover)) {
              _tmpRoomInfo.roomCover = null;
            } else {
              _tmpRoomInfo.roomCover = _cursor.getString(_cursorIndexOfRoomCover);
            }
            if (_cursor.isNull(_cursorIndexOfRoomIcon)) {
              _tmpRoomInfo.roomIcon = null;
            } else {
              _tmpRoomInfo.roomIcon = _cursor.getString(_cursorIndexOfRoomIcon);
            }
            if (_cursor.isNull(_cursorIndexOfTypeImage)) {
              _tmpRoomInfo.typeImage = null;
            } else {
              _tmpRoomInfo.typeImage = _cursor.getString(_cursorIndexOfTypeImage);
            }
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpRoomInfo.country = null;
            } else {
              _tmpRoomInfo.country = _cursor.getString(_cursorIndexOfCountry);
            }
            if (_cursor.isNull(_cursorIndexOfAnnouncement)) {
              _tmpRoomInfo.announcement = null;
            } else {
              _tmpRoomInfo.announcement = _cursor.getString(_cursorIndexOfAnnouncement);
            }
            // onlinePeopleNum is read as an int with no NULL check, so it is 0 when the column is
            // NULL.
            _tmpRoomInfo.onlinePeopleNum = _cursor.getInt(_cursorIndexOfOnlinePeopleNum);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfConfigLogoUrls)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfConfigLogoUrls);
            }
            _tmpRoomInfo.configLogoUrls = ListConverters.stringToImgUrls(_tmp_7);
            if (_cursor.isNull(_cursorIndexOfTopic)) {
              _tmpRoomInfo.topic = null;
            } else {
              _tmpRoomInfo.topic = _cursor.getString(_cursorIndexOfTopic);
            }
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfTag);
            }
            // The room tag is decoded by RoomConverters.stringToTag, the decoder paired with
            // tagToString, which the adapters use to write it.
            _tmpRoomInfo.tag = RoomConverters.stringToTag(_tmp_8);
            if (_cursor.isNull(_cursorIndexOfHomeownerId)) {
              _tmpRoomInfo.homeownerId = null;
            } else {
              _tmpRoomInfo.homeownerId = _cursor.getString(_cursorIndexOfHomeownerId);
            }
            if (_cursor.isNull(_cursorIndexOfHomeownerName)) {
              _tmpRoomInfo.homeownerName = null;
            } else {
              _tmpRoomInfo.homeownerName = _cursor.getString(_cursorIndexOfHomeownerName);
            }
            if (_cursor.isNull(_cursorIndexOfHomeownerAvatar)) {
              _tmpRoomInfo.homeownerAvatar = null;
            } else {
              _tmpRoomInfo.homeownerAvatar = _cursor.getString(_cursorIndexOfHomeownerAvatar);
            }
            if (_cursor.isNull(_cursorIndexOfHomeownerType)) {
              _tmpRoomInfo.homeownerType = null;
            } else {
              _tmpRoomInfo.homeownerType = _cursor.getString(_cursorIndexOfHomeownerType);
            }
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsFollow_1);
            // The room's isFollow becomes a boolean through the same non-zero test as the
            // publisher flags.
            _tmpRoomInfo.isFollow = _tmp_9 != 0;
          }
          _tmpArticle.roomInfo = _tmpRoomInfo;
        } else {
          // If every art_ column was NULL, the record is returned with a null article rather than
          // an empty ListArticle.
          _tmpArticle = null;
        }
        // The outer record is always created, whatever the state of its article. Its id, isCached
        // and updateTime are set through setters, and then the article is attached.
        _item = new ListOfflineArticle();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final boolean _tmpIsCached;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsCached);
        // isCached reads back through the non-zero test. With the WHERE clause above, every record
        // returned here has isCached equal to the cached argument.
        _tmpIsCached = _tmp_10 != 0;
        _item.setCached(_tmpIsCached);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        // The article, which may be null, is attached last, after the outer fields are set, and
        // the record is then added in cursor order, preserving the ascending updateTime sort.
        _item.setArticle(_tmpArticle);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if building a record throws, for
      // example from a converter.
      _cursor.close();
      _statement.release();
    }
  }

  // Works like getArticles but also requires art_showStyle to equal showStyle. A row stored with a
  // null article has NULL in art_showStyle, and NULL = ? is never true, so such rows are never
  // returned here.
  @Override
  public List<ListOfflineArticle> getArticlesByShowType(final int showStyle, final int limit,
      final boolean cached) {
    // Placeholder order is isCached, then showStyle, then the limit, and the three bindLong calls
    // below fill indexes 1, 2 and 3 in that order.
    final String _sql = "SELECT * FROM ListOfflineArticle WHERE isCached = ? AND art_showStyle = ? ORDER BY updateTime LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    final int _tmp;
    _tmp = cached ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // showStyle is bound as a plain integer and compared with the int the adapters stored from
    // ListArticle.showStyle.
    _statement.bindLong(_argIndex, showStyle);
    _argIndex = 3;
    // The limit has the same SQLite meaning as in getArticles: 0 gives an empty list and a
    // negative value gives no upper bound.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column lookups are the same as in getArticles, because the query also selects every
      // column of the table.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsCached = CursorUtil.getColumnIndexOrThrow(_cursor, "isCached");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "art_id");
      final int _cursorIndexOfShowStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "art_showStyle");
      final int _cursorIndexOfSubStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "art_subStyle");
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "art_sourceType");
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "art_sid");
      final int _cursorIndexOfShortLink = CursorUtil.getColumnIndexOrThrow(_cursor, "art_shortLink");
      final int _cursorIndexOfHeaderLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "art_headerLogoUrl");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "art_title");
      final int _cursorIndexOfReleaseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "art_releaseTime");
      final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "art_postTime");
      final int _cursorIndexOfUpdateTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "art_updateTime");
      final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "art_commentId");
      final int _cursorIndexOfCommentNum = CursorUtil.getColumnIndexOrThrow(_cursor, "art_commentNum");
      final int _cursorIndexOfLikeNum = CursorUtil.getColumnIndexOrThrow(_cursor, "art_likeNum");
      final int _cursorIndexOfMicroblogVOS = CursorUtil.getColumnIndexOrThrow(_cursor, "art_microblogVOS");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "art_body");
      final int _cursorIndexOfImgUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "art_imgUrls");
      final int _cursorIndexOfOriginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "art_originUrl");
      final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "art_topicId");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "art_contentType");
      final int _cursorIndexOfHashTag = CursorUtil.getColumnIndexOrThrow(_cursor, "art_hashTag");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "art_pub_name");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "art_pub_logo");
      final int _cursorIndexOfAuthorLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "art_pub_authorLogo");
      final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "art_pub_authorId");
      final int _cursorIndexOfCanFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "art_pub_canFollow");
      final int _cursorIndexOfIsFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "art_pub_isFollow");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "art_pub_type");
      final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "art_pub_isVip");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "art_pub_role");
      final int _cursorIndexOfIdentityDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "art_pub_identityDisplayName");
      final int _cursorIndexOfIdentityType = CursorUtil.getColumnIndexOrThrow(_cursor, "art_pub_identityType");
      final int _cursorIndexOfRoomLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_roomLogo");
      final int _cursorIndexOfRoomSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_roomSystemId");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_roomId");
      final int _cursorIndexOfRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_roomName");
      final int _cursorIndexOfRoomCover = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_roomCover");
      final int _cursorIndexOfRoomIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_roomIcon");
      final int _cursorIndexOfTypeImage = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_typeImage");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_country");
      final int _cursorIndexOfAnnouncement = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_announcement");
      final int _cursorIndexOfOnlinePeopleNum = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_onlinePeopleNum");
      final int _cursorIndexOfConfigLogoUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_configLogoUrls");
      final int _cursorIndexOfTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_topic");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_tag");
      final int _cursorIndexOfHomeownerId = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_homeownerId");
      final int _cursorIndexOfHomeownerName = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_homeownerName");
      final int _cursorIndexOfHomeownerAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_homeownerAvatar");
      final int _cursorIndexOfHomeownerType = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_homeownerType");
      final int _cursorIndexOfIsFollow_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_isFollow");
      // The list is presized to the row count; with no matching rows the method returns an empty
      // list.
      final List<ListOfflineArticle> _result = new ArrayList<ListOfflineArticle>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ListOfflineArticle _item;
        final ListArticle _tmpArticle;
        // A row becomes a null article only when all 50 art_ columns are NULL. Here that cannot
        // happen for a returned row, because the showStyle filter has already excluded rows where
        // art_showStyle is NULL.
        if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfShowStyle) && _cursor.isNull(_cursorIndexOfSubStyle) && _cursor.isNull(_cursorIndexOfSourceType) && _cursor.isNull(_cursorIndexOfSid) && _cursor.isNull(_cursorIndexOfShortLink) && _cursor.isNull(_cursorIndexOfHeaderLogoUrl) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfReleaseTime) && _cursor.isNull(_cursorIndexOfPostTime) && _cursor.isNull(_cursorIndexOfUpdateTime_1) && _cursor.isNull(_cursorIndexOfCommentId) && _cursor.isNull(_cursorIndexOfCommentNum) && _cursor.isNull(_cursorIndexOfLikeNum) && _cursor.isNull(_cursorIndexOfMicroblogVOS) && _cursor.isNull(_cursorIndexOfBody) && _cursor.isNull(_cursorIndexOfImgUrls) && _cursor.isNull(_cursorIndexOfOriginUrl) && _cursor.isNull(_cursorIndexOfTopicId) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfHashTag) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLogo) && _cursor.isNull(_cursorIndexOfAuthorLogo) && _cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfCanFollow) && _cursor.isNull(_cursorIndexOfIsFollow) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfIsVip) && _cursor.isNull(_cursorIndexOfRole) && _cursor.isNull(_cursorIndexOfIdentityDisplayName) && _cursor.isNull(_cursorIndexOfIdentityType) && _cursor.isNull(_cursorIndexOfRoomLogo) && _cursor.isNull(_cursorIndexOfRoomSystemId) && _cursor.isNull(_cursorIndexOfRoomId) && _cursor.isNull(_cursorIndexOfRoomName) && _cursor.isNull(_cursorIndexOfRoomCover) && _cursor.isNull(_cursorIndexOfRoomIcon) && _cursor.isNull(_cursorIndexOfTypeImage) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfAnnouncement) && _cursor.isNull(_cursorIndexOfOnlinePeopleNum) && _cursor.isNull(_cursorIndexOfConfigLogoUrls) && _cursor.isNull(_cursorIndexOfTopic) && _cursor.isNull(_cursorIndexOfTag) && _cursor.isNull(_cursorIndexOfHomeownerId) && _cursor.isNull(_cursorIndexOfHomeownerName) && _cursor.isNull(_cursorIndexOfHomeownerAvatar) && _cursor.isNull(_cursorIndexOfHomeownerType) && _cursor.isNull(_cursorIndexOfIsFollow_1))) {
          _tmpArticle = new ListArticle();
          if (_cursor.isNull(_cursorIndexOfId_1)) {
            _tmpArticle.id = null;
          } else {
            _tmpArticle.id = _cursor.getString(_cursorIndexOfId_1);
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
          _tmpArticle.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime_1);
          if (_cursor.isNull(_cursorIndexOfCommentId)) {
            _tmpArticle.commentId = null;
          } else {
            _tmpArticle.commentId = _cursor.getString(_cursorIndexOfCommentId);
          }
          _tmpArticle.commentNum = _cursor.getInt(_cursorIndexOfCommentNum);
          _tmpArticle.likeNum = _cursor.getInt(_cursorIndexOfLikeNum);
          // The temporary string names are numbered differently from getArticles, but each column
          // goes to the same field through the same converter.
          final String _tmp_10;
          if (_cursor.isNull(_cursorIndexOfMicroblogVOS)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getString(_cursorIndexOfMicroblogVOS);
          }
          _tmpArticle.microblogVOS = ListConverters.stringToMicroblogVOS(_tmp_10);
          if (_cursor.isNull(_cursorIndexOfBody)) {
            _tmpArticle.body = null;
          } else {
            _tmpArticle.body = _cursor.getString(_cursorIndexOfBody);
          }
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfImgUrls)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfImgUrls);
          }
          _tmpArticle.imgUrls = ListConverters.stringToImgUrls(_tmp_1);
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
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfHashTag)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfHashTag);
          }
          _tmpArticle.hashTag = ListConverters.stringToHashTag(_tmp_2);
          final ArticleSource _tmpPublisher;
          // The publisher is null only when all 11 art_pub_ columns are NULL, the same rule as in
          // getArticles.
          if (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLogo) && _cursor.isNull(_cursorIndexOfAuthorLogo) && _cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfCanFollow) && _cursor.isNull(_cursorIndexOfIsFollow) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfIsVip) && _cursor.isNull(_cursorIndexOfRole) && _cursor.isNull(_cursorIndexOfIdentityDisplayName) && _cursor.isNull(_cursorIndexOfIdentityType)) {
            _tmpPublisher = null;
          } else {
            _tmpPublisher = new ArticleSource();
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpPublisher.name = null;
            } else {
              _tmpPublisher.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpPublisher.logo = null;
            } else {
              _tmpPublisher.logo = _cursor.getString(_cursorIndexOfLogo);
            }
            if (_cursor.isNull(_cursorIndexOfAuthorLogo)) {
              _tmpPublisher.authorLogo = null;
            } else {
              _tmpPublisher.authorLogo = _cursor.getString(_cursorIndexOfAuthorLogo);
            }
            if (_cursor.isNull(_cursorIndexOfAuthorId)) {
              _tmpPublisher.authorId = null;
            } else {
              _tmpPublisher.authorId = _cursor.getString(_cursorIndexOfAuthorId);
            }
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfCanFollow);
            _tmpPublisher.canFollow = _tmp_3 != 0;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsFollow);
            _tmpPublisher.isFollow = _tmp_4 != 0;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpPublisher.type = null;
            } else {
              _tmpPublisher.type = _cursor.getString(_cursorIndexOfType);
            }
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsVip);
            _tmpPublisher.isVip = _tmp_5 != 0;
            _tmpPublisher.role = _cursor.getInt(_cursorIndexOfRole);
            if (_cursor.isNull(_cursorIndexOfIdentityDisplayName)) {
              _tmpPublisher.identityDisplayName = null;
            } else {
              _tmpPublisher.identityDisplayName = _cursor.getString(_cursorIndexOfIdentityDisplayName);
            }
            if (_cursor.isNull(_cursorIndexOfIdentityType)) {
              _tmpPublisher.identityType = null;
            } else {
              _tmpPublisher.identityType = _cursor.getString(_cursorIndexOfIdentityType);
            }
          }
          _tmpArticle.publisher = _tmpPublisher;
          final RoomInfo _tmpRoomInfo;
          // The room info is null only when all 18 art_roomInfo_ columns are NULL.
          if (_cursor.isNull(_cursorIndexOfRoomLogo) && _cursor.isNull(_cursorIndexOfRoomSystemId) && _cursor.isNull(_cursorIndexOfRoomId) && _cursor.isNull(_cursorIndexOfRoomName) && _cursor.isNull(_cursorIndexOfRoomCover) && _cursor.isNull(_cursorIndexOfRoomIcon) && _cursor.isNull(_cursorIndexOfTypeImage) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfAnnouncement) && _cursor.isNull(_cursorIndexOfOnlinePeopleNum) && _cursor.isNull(_cursorIndexOfConfigLogoUrls) && _cursor.isNull(_cursorIndexOfTopic) && _cursor.isNull(_cursorIndexOfTag) && _cursor.isNull(_cursorIndexOfHomeownerId) && _cursor.isNull(_cursorIndexOfHomeownerName) && _cursor.isNull(_cursorIndexOfHomeownerAvatar) && _cursor.isNull(_cursorIndexOfHomeownerType) && _cursor.isNull(_cursorIndexOfIsFollow_1)) {
            _tmpRoomInfo = null;
          } else {
            _tmpRoomInfo = new RoomInfo();
            if (_cursor.isNull(_cursorIndexOfRoomLogo)) {
              _tmpRoomInfo.roomLogo = null;
            } else {
              _tmpRoomInfo.roomLogo = _cursor.getString(_cursorIndexOfRoomLogo);
            }
            if (_cursor.isNull(_cursorIndexOfRoomSystemId)) {
              _tmpRoomInfo.roomSystemId = null;
            } else {
              _tmpRoomInfo.roomSystemId = _cursor.getString(_cursorIndexOfRoomSystemId);
            }
            if (_cursor.isNull(_cursorIndexOfRoomId)) {
              _tmpRoomInfo.roomId = null;
            } else {
              _tmpRoomInfo.roomId = _cursor.getString(_cursorIndexOfRoomId);
            }
            if (_cursor.isNull(_cursorIndexOfRoomName)) {
              _tmpRoomInfo.roomName = null;
            } else {
              _tmpRoomInfo.roomName = _cursor.getString(_cursorIndexOfRoomName);
            }
            if (_cursor.isNull(_cursorIndexOfRoomCover)) {
              _tmpRoomInfo.roomCover = null;
            } else {
              _tmpRoomInfo.roomCover = _cursor.getString(_cursorIndexOfRoomCover);
            }
            if (_cursor.isNull(_cursorIndexOfRoomIcon)) {
              _tmpRoomInfo.roomIcon = null;
            } else {
              _tmpRoomInfo.roomIcon = _cursor.getString(_cursorIndexOfRoomIcon);
            }
            if (_cursor.isNull(_cursorIndexOfTypeImage)) {
              _tmpRoomInfo.typeImage = null;
            } else {
              _tmpRoomInfo.typeImage = _cursor.getString(_cursorIndexOfTypeImage);
            }
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpRoomInfo.country = null;
            } else {
              _tmpRoomInfo.country = _cursor.getString(_cursorIndexOfCountry);
            }
            if (_cursor.isNull(_cursorIndexOfAnnouncement)) {
              _tmpRoomInfo.announcement = null;
            } else {
              _tmpRoomInfo.announcement = _cursor.getString(_cursorIndexOfAnnouncement);
            }
            _tmpRoomInfo.onlinePeopleNum = _cursor.getInt(_cursorIndexOfOnlinePeopleNum);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfConfigLogoUrls)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfConfigLogoUrls);
            }
            _tmpRoomInfo.configLogoUrls = ListConverters.stringToImgUrls(_tmp_6);
            if (_cursor.isNull(_cursorIndexOfTopic)) {
              _tmpRoomInfo.topic = null;
            } else {
              _tmpRoomInfo.topic = _cursor.getString(_cursorIndexOfTopic);
            }
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfTag);
            }
            // The room tag is decoded with RoomConverters.stringToTag, as in the other read
            // methods.
            _tmpRoomInfo.tag = RoomConverters.stringToTag(_tmp_7);
            if (_cursor.isNull(_cursorIndexOfHomeownerId)) {
              _tmpRoomInfo.homeownerId = null;
            } else {
              _tmpRoomInfo.homeownerId = _cursor.getString(_cursorIndexOfHomeownerId);
            }
            if (_cursor.isNull(_cursorIndexOfHomeownerName)) {
              _tmpRoomInfo.homeownerName = null;
            } else {
              _tmpRoomInfo.homeownerName = _cursor.getString(_cursorIndexOfHomeownerName);
            }
            if (_cursor.isNull(_cursorIndexOfHomeownerAvatar)) {
              _tmpRoomInfo.homeownerAvatar = null;
            } else {
              _tmpRoomInfo.homeownerAvatar = _cursor.getString(_cursorIndexOfHomeownerAvatar);
            }
            if (_cursor.isNull(_cursorIndexOfHomeownerType)) {
              _tmpRoomInfo.homeownerType = null;
            } else {
              _tmpRoomInfo.homeownerType = _cursor.getString(_cursorIndexOfHomeownerType);
            }
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsFollow_1);
            _tmpRoomInfo.isFollow = _tmp_8 != 0;
          }
          _tmpArticle.roomInfo = _tmpRoomInfo;
        } else {
          // Kept for symmetry with the other read methods; as noted above, the showStyle filter
          // excludes rows that would reach this branch.
          _tmpArticle = null;
        }
        // The outer record is built from id, isCached and updateTime exactly as in getArticles.
        _item = new ListOfflineArticle();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final boolean _tmpIsCached;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsCached);
        _tmpIsCached = _tmp_9 != 0;
        _item.setCached(_tmpIsCached);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        // The article is attached and the record added in ascending outer updateTime order, the
        // order the query returns.
        _item.setArticle(_tmpArticle);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released in finally, as in the other reads.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row with isCached 0, oldest outer updateTime first, with no limit. The result
  // may therefore hold the whole uncached part of the table.
  @Override
  public List<ListOfflineArticle> getUnCachedArticles() {
    // The isCached value is written into the SQL as 0, so this query binds no arguments and is
    // acquired with a count of 0.
    final String _sql = "SELECT * FROM ListOfflineArticle WHERE isCached = 0 ORDER BY updateTime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 53 columns are looked up once by name, so a missing column throws before any row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsCached = CursorUtil.getColumnIndexOrThrow(_cursor, "isCached");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "art_id");
      final int _cursorIndexOfShowStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "art_showStyle");
      final int _cursorIndexOfSubStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "art_subStyle");
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "art_sourceType");
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "art_sid");
      final int _cursorIndexOfShortLink = CursorUtil.getColumnIndexOrThrow(_cursor, "art_shortLink");
      final int _cursorIndexOfHeaderLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "art_headerLogoUrl");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "art_title");
      final int _cursorIndexOfReleaseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "art_releaseTime");
      final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "art_postTime");
      final int _cursorIndexOfUpdateTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "art_updateTime");
      final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "art_commentId");
      final int _cursorIndexOfCommentNum = CursorUtil.getColumnIndexOrThrow(_cursor, "art_commentNum");
      final int _cursorIndexOfLikeNum = CursorUtil.getColumnIndexOrThrow(_cursor, "art_likeNum");
      final int _cursorIndexOfMicroblogVOS = CursorUtil.getColumnIndexOrThrow(_cursor, "art_microblogVOS");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "art_body");
      final int _cursorIndexOfImgUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "art_imgUrls");
      final int _cursorIndexOfOriginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "art_originUrl");
      final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "art_topicId");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "art_contentType");
      final int _cursorIndexOfHashTag = CursorUtil.getColumnIndexOrThrow(_cursor, "art_hashTag");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "art_pub_name");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "art_pub_logo");
      final int _cursorIndexOfAuthorLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "art_pub_authorLogo");
      final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "art_pub_authorId");
      final int _cursorIndexOfCanFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "art_pub_canFollow");
      final int _cursorIndexOfIsFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "art_pub_isFollow");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "art_pub_type");
      final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "art_pub_isVip");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "art_pub_role");
      final int _cursorIndexOfIdentityDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "art_pub_identityDisplayName");
      final int _cursorIndexOfIdentityType = CursorUtil.getColumnIndexOrThrow(_cursor, "art_pub_identityType");
      final int _cursorIndexOfRoomLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_roomLogo");
      final int _cursorIndexOfRoomSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_roomSystemId");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_roomId");
      final int _cursorIndexOfRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_roomName");
      final int _cursorIndexOfRoomCover = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_roomCover");
      final int _cursorIndexOfRoomIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_roomIcon");
      final int _cursorIndexOfTypeImage = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_typeImage");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_country");
      final int _cursorIndexOfAnnouncement = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_announcement");
      final int _cursorIndexOfOnlinePeopleNum = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_onlinePeopleNum");
      final int _cursorIndexOfConfigLogoUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_configLogoUrls");
      final int _cursorIndexOfTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_topic");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_tag");
      final int _cursorIndexOfHomeownerId = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_homeownerId");
      final int _cursorIndexOfHomeownerName = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_homeownerName");
      final int _cursorIndexOfHomeownerAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_homeownerAvatar");
      final int _cursorIndexOfHomeownerType = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_homeownerType");
      final int _cursorIndexOfIsFollow_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "art_roomInfo_isFollow");
      // The capacity equals the number of uncached rows; when there are none, the method returns
      // an empty list.
      final List<ListOfflineArticle> _result = new ArrayList<ListOfflineArticle>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ListOfflineArticle _item;
        final ListArticle _tmpArticle;
        // As in the other reads, the article is null only when all 50 art_ columns are NULL, which
        // is how the adapters store a record without an article.
        if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfShowStyle) && _cursor.isNull(_cursorIndexOfSubStyle) && _cursor.isNull(_cursorIndexOfSourceType) && _cursor.isNull(_cursorIndexOfSid) && _cursor.isNull(_cursorIndexOfShortLink) && _cursor.isNull(_cursorIndexOfHeaderLogoUrl) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfReleaseTime) && _cursor.isNull(_cursorIndexOfPostTime) && _cursor.isNull(_cursorIndexOfUpdateTime_1) && _cursor.isNull(_cursorIndexOfCommentId) && _cursor.isNull(_cursorIndexOfCommentNum) && _cursor.isNull(_cursorIndexOfLikeNum) && _cursor.isNull(_cursorIndexOfMicroblogVOS) && _cursor.isNull(_cursorIndexOfBody) && _cursor.isNull(_cursorIndexOfImgUrls) && _cursor.isNull(_cursorIndexOfOriginUrl) && _cursor.isNull(_cursorIndexOfTopicId) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfHashTag) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLogo) && _cursor.isNull(_cursorIndexOfAuthorLogo) && _cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfCanFollow) && _cursor.isNull(_cursorIndexOfIsFollow) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfIsVip) && _cursor.isNull(_cursorIndexOfRole) && _cursor.isNull(_cursorIndexOfIdentityDisplayName) && _cursor.isNull(_cursorIndexOfIdentityType) && _cursor.isNull(_cursorIndexOfRoomLogo) && _cursor.isNull(_cursorIndexOfRoomSystemId) && _cursor.isNull(_cursorIndexOfRoomId) && _cursor.isNull(_cursorIndexOfRoomName) && _cursor.isNull(_cursorIndexOfRoomCover) && _cursor.isNull(_cursorIndexOfRoomIcon) && _cursor.isNull(_cursorIndexOfTypeImage) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfAnnouncement) && _cursor.isNull(_cursorIndexOfOnlinePeopleNum) && _cursor.isNull(_cursorIndexOfConfigLogoUrls) && _cursor.isNull(_cursorIndexOfTopic) && _cursor.isNull(_cursorIndexOfTag) && _cursor.isNull(_cursorIndexOfHomeownerId) && _cursor.isNull(_cursorIndexOfHomeownerName) && _cursor.isNull(_cursorIndexOfHomeownerAvatar) && _cursor.isNull(_cursorIndexOfHomeownerType) && _cursor.isNull(_cursorIndexOfIsFollow_1))) {
          _tmpArticle = new ListArticle();
          if (_cursor.isNull(_cursorIndexOfId_1)) {
            _tmpArticle.id = null;
          } else {
            _tmpArticle.id = _cursor.getString(_cursorIndexOfId_1);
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
          _tmpArticle.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime_1);
          if (_cursor.isNull(_cursorIndexOfCommentId)) {
            _tmpArticle.commentId = null;
          } else {
            _tmpArticle.commentId = _cursor.getString(_cursorIndexOfCommentId);
          }
          _tmpArticle.commentNum = _cursor.getInt(_cursorIndexOfCommentNum);
          _tmpArticle.likeNum = _cursor.getInt(_cursorIndexOfLikeNum);
          // The temporaries here start at _tmp rather than _tmp_1, but the microblogVOS, imgUrls
          // and hashTag decoding is the same as in getArticles.
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfMicroblogVOS)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfMicroblogVOS);
          }
          _tmpArticle.microblogVOS = ListConverters.stringToMicroblogVOS(_tmp);
          if (_cursor.isNull(_cursorIndexOfBody)) {
            _tmpArticle.body = null;
          } else {
            _tmpArticle.body = _cursor.getString(_cursorIndexOfBody);
          }
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfImgUrls)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfImgUrls);
          }
          _tmpArticle.imgUrls = ListConverters.stringToImgUrls(_tmp_1);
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
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfHashTag)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfHashTag);
          }
          _tmpArticle.hashTag = ListConverters.stringToHashTag(_tmp_2);
          final ArticleSource _tmpPublisher;
          // The publisher is rebuilt, or left null when all 11 of its columns are NULL, by the
          // same rule as in the other reads.
          if (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLogo) && _cursor.isNull(_cursorIndexOfAuthorLogo) && _cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfCanFollow) && _cursor.isNull(_cursorIndexOfIsFollow) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfIsVip) && _cursor.isNull(_cursorIndexOfRole) && _cursor.isNull(_cursorIndexOfIdentityDisplayName) && _cursor.isNull(_cursorIndexOfIdentityType)) {
            _tmpPublisher = null;
          } else {
            _tmpPublisher = new ArticleSource();
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpPublisher.name = null;
            } else {
              _tmpPublisher.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpPublisher.logo = null;
            } else {
              _tmpPublisher.logo = _cursor.getString(_cursorIndexOfLogo);
            }
            if (_cursor.isNull(_cursorIndexOfAuthorLogo)) {
              _tmpPublisher.authorLogo = null;
            } else {
              _tmpPublisher.authorLogo = _cursor.getString(_cursorIndexOfAuthorLogo);
            }
            if (_cursor.isNull(_cursorIndexOfAuthorId)) {
              _tmpPublisher.authorId = null;
            } else {
              _tmpPublisher.authorId = _cursor.getString(_cursorIndexOfAuthorId);
            }
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfCanFollow);
            _tmpPublisher.canFollow = _tmp_3 != 0;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsFollow);
            _tmpPublisher.isFollow = _tmp_4 != 0;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpPublisher.type = null;
            } else {
              _tmpPublisher.type = _cursor.getString(_cursorIndexOfType);
            }
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsVip);
            _tmpPublisher.isVip = _tmp_5 != 0;
            _tmpPublisher.role = _cursor.getInt(_cursorIndexOfRole);
            if (_cursor.isNull(_cursorIndexOfIdentityDisplayName)) {
              _tmpPublisher.identityDisplayName = null;
            } else {
              _tmpPublisher.identityDisplayName = _cursor.getString(_cursorIndexOfIdentityDisplayName);
            }
            if (_cursor.isNull(_cursorIndexOfIdentityType)) {
              _tmpPublisher.identityType = null;
            } else {
              _tmpPublisher.identityType = _cursor.getString(_cursorIndexOfIdentityType);
            }
          }
          _tmpArticle.publisher = _tmpPublisher;
          final RoomInfo _tmpRoomInfo;
          // The room info follows the same all-NULL rule over its 18 columns.
          if (_cursor.isNull(_cursorIndexOfRoomLogo) && _cursor.isNull(_cursorIndexOfRoomSystemId) && _cursor.isNull(_cursorIndexOfRoomId) && _cursor.isNull(_cursorIndexOfRoomName) && _cursor.isNull(_cursorIndexOfRoomCover) && _cursor.isNull(_cursorIndexOfRoomIcon) && _cursor.isNull(_cursorIndexOfTypeImage) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfAnnouncement) && _cursor.isNull(_cursorIndexOfOnlinePeopleNum) && _cursor.isNull(_cursorIndexOfConfigLogoUrls) && _cursor.isNull(_cursorIndexOfTopic) && _cursor.isNull(_cursorIndexOfTag) && _cursor.isNull(_cursorIndexOfHomeownerId) && _cursor.isNull(_cursorIndexOfHomeownerName) && _cursor.isNull(_cursorIndexOfHomeownerAvatar) && _cursor.isNull(_cursorIndexOfHomeownerType) && _cursor.isNull(_cursorIndexOfIsFollow_1)) {
            _tmpRoomInfo = null;
          } else {
            _tmpRoomInfo = new RoomInfo();
            if (_cursor.isNull(_cursorIndexOfRoomLogo)) {
              _tmpRoomInfo.roomLogo = null;
            } else {
              _tmpRoomInfo.roomLogo = _cursor.getString(_cursorIndexOfRoomLogo);
            }
            if (_cursor.isNull(_cursorIndexOfRoomSystemId)) {
              _tmpRoomInfo.roomSystemId = null;
            } else {
              _tmpRoomInfo.roomSystemId = _cursor.getString(_cursorIndexOfRoomSystemId);
            }
            if (_cursor.isNull(_cursorIndexOfRoomId)) {
              _tmpRoomInfo.roomId = null;
            } else {
              _tmpRoomInfo.roomId = _cursor.getString(_cursorIndexOfRoomId);
            }
            if (_cursor.isNull(_cursorIndexOfRoomName)) {
              _tmpRoomInfo.roomName = null;
            } else {
              _tmpRoomInfo.roomName = _cursor.getString(_cursorIndexOfRoomName);
            }
            if (_cursor.isNull(_cursorIndexOfRoomCover)) {
              _tmpRoomInfo.roomCover = null;
            } else {
              _tmpRoomInfo.roomCover = _cursor.getString(_cursorIndexOfRoomCover);
            }
            if (_cursor.isNull(_cursorIndexOfRoomIcon)) {
              _tmpRoomInfo.roomIcon = null;
            } else {
              _tmpRoomInfo.roomIcon = _cursor.getString(_cursorIndexOfRoomIcon);
            }
            if (_cursor.isNull(_cursorIndexOfTypeImage)) {
              _tmpRoomInfo.typeImage = null;
            } else {
              _tmpRoomInfo.typeImage = _cursor.getString(_cursorIndexOfTypeImage);
            }
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpRoomInfo.country = null;
            } else {
              _tmpRoomInfo.country = _cursor.getString(_cursorIndexOfCountry);
            }
            if (_cursor.isNull(_cursorIndexOfAnnouncement)) {
              _tmpRoomInfo.announcement = null;
            } else {
              _tmpRoomInfo.announcement = _cursor.getString(_cursorIndexOfAnnouncement);
            }
            _tmpRoomInfo.onlinePeopleNum = _cursor.getInt(_cursorIndexOfOnlinePeopleNum);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfConfigLogoUrls)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfConfigLogoUrls);
            }
            _tmpRoomInfo.configLogoUrls = ListConverters.stringToImgUrls(_tmp_6);
            if (_cursor.isNull(_cursorIndexOfTopic)) {
              _tmpRoomInfo.topic = null;
            } else {
              _tmpRoomInfo.topic = _cursor.getString(_cursorIndexOfTopic);
            }
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfTag);
            }
            // The room tag is decoded with RoomConverters.stringToTag, the decoder paired with
            // tagToString.
            _tmpRoomInfo.tag = RoomConverters.stringToTag(_tmp_7);
            if (_cursor.isNull(_cursorIndexOfHomeownerId)) {
              _tmpRoomInfo.homeownerId = null;
            } else {
              _tmpRoomInfo.homeownerId = _cursor.getString(_cursorIndexOfHomeownerId);
            }
            if (_cursor.isNull(_cursorIndexOfHomeownerName)) {
              _tmpRoomInfo.homeownerName = null;
            } else {
              _tmpRoomInfo.homeownerName = _cursor.getString(_cursorIndexOfHomeownerName);
            }
            if (_cursor.isNull(_cursorIndexOfHomeownerAvatar)) {
              _tmpRoomInfo.homeownerAvatar = null;
            } else {
              _tmpRoomInfo.homeownerAvatar = _cursor.getString(_cursorIndexOfHomeownerAvatar);
            }
            if (_cursor.isNull(_cursorIndexOfHomeownerType)) {
              _tmpRoomInfo.homeownerType = null;
            } else {
              _tmpRoomInfo.homeownerType = _cursor.getString(_cursorIndexOfHomeownerType);
            }
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsFollow_1);
            _tmpRoomInfo.isFollow = _tmp_8 != 0;
          }
          _tmpArticle.roomInfo = _tmpRoomInfo;
        } else {
          _tmpArticle = null;
        }
        // Each record gets its outer fields from the same three columns as in the other reads.
        // Because of the WHERE clause, isCached is always false here.
        _item = new ListOfflineArticle();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final boolean _tmpIsCached;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsCached);
        _tmpIsCached = _tmp_9 != 0;
        _item.setCached(_tmpIsCached);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        // Records are added in ascending outer updateTime order, with a null article kept as null.
        _item.setArticle(_tmpArticle);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to Room's pool in finally, so the query object
      // is not held after the method returns or throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list. Every converter call in this class is a static method call, so no
  // converter instances have to be supplied to the DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
