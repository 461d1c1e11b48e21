INSERT INTO Label (uid, name, orderPosition) VALUES (1, 'All', 0);
INSERT INTO Contact (id, name) VALUES (1234567890, 'ME');
INSERT INTO Label (uid, name, orderPosition) VALUES (2, 'Folders', 0);
