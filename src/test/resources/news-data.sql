-- alice (1) and bob (2); alice has a private work, app and idea beside her public ones
insert into users (id, account) values (1, 'alice'), (2, 'bob');
insert into UserName (id, userId, langCode, name) values (1, 1, 'en', 'Alice'), (2, 1, 'ja', 'Arisu'), (3, 2, 'ja', 'Bobu');
insert into Work (id, creatorId, updaterId, createDate, updateDate, securityLevel, domainId) values
  (10, 1, 1, '2026-01-01 10:00:00', '2026-01-05 10:00:00', 'PUBLIC', 'elteren.org'),
  (11, 1, 1, '2026-01-06 10:00:00', '2026-01-06 10:00:00', 'PRIVATE', 'elteren.org'),
  (12, 2, 2, '2026-01-03 10:00:00', '2026-01-03 10:00:00', 'PUBLIC', 'elteren.org');
insert into WorkName (id, workId, langCode, name) values
  (1, 10, 'en', 'Public Work'), (2, 10, 'ja', 'Kokai Work'), (3, 11, 'en', 'Private Work'), (4, 12, 'en', 'Bob Work');
insert into Application (id, creatorId, updaterId, createDate, updateDate, securityLevel, forkedFromId) values
  (20, 1, 1, '2026-01-04 10:00:00', '2026-01-04 10:00:00', 'PUBLIC', null),
  (21, 1, 1, '2026-01-07 10:00:00', '2026-01-07 10:00:00', 'PRIVATE', null),
  (22, 2, 2, '2026-01-02 10:00:00', '2026-01-02 10:00:00', 'PUBLIC', 20);
insert into ApplicationName (id, appId, langCode, name) values (1, 20, 'en', 'Public App'), (2, 21, 'en', 'Private App'), (3, 22, 'en', 'Fork App');
insert into Idea (id, creatorId, updatorId, createDate, updateDate, securityLevel) values
  (30, 1, 1, '2026-01-08 10:00:00', '2026-01-08 10:00:00', 'PUBLIC'),
  (31, 1, 1, '2026-01-09 10:00:00', '2026-01-09 10:00:00', 'PRIVATE');
insert into IdeaTitle (id, idea_id, langCode, title) values (1, 30, 'en', 'Public Idea'), (2, 31, 'en', 'Private Idea');
insert into WorkPreference (id, work_id, user_id, preferenceType, createDate, updateDate) values
  (40, 10, 2, 'LIKE', '2026-01-10 10:00:00', '2026-01-10 10:00:00');
insert into ApplicationWorkFile (id, appId, workId, fileName, used, createDate) values (50, 20, 10, 'data.csv', true, '2026-01-11 10:00:00');
insert into IdeaPopularity (id, idea_id, user_id, createDate, preferenceType) values (60, 30, 2, '2026-01-12 10:00:00', 'LIKE');
insert into IdeaItemUrlData (id, idea_id, workId, creatorId, createDate, updateDate, status) values
  (70, 30, 10, 2, '2026-01-13 10:00:00', '2026-01-13 10:00:00', 'APPROVE');
insert into UserFollow (id, followerUser_id, followingUser_id, updateDate) values (80, 2, 1, '2026-01-14 10:00:00');
insert into FileResource (id, workId, creatorId, createDate, url) values (90, 10, 1, '2026-01-15 10:00:00', 'http://localhost/rdf1s10i/data.csv');
