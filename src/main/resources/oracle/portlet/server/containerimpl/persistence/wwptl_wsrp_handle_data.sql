-- Table of the database store (DatabaseDataLoader): one row per handle of a registration or a
-- portlet, its parent's handle, the kind of item (1 registration, 2 preferences), and the class
-- and serialized form of the item. Create it once: psql -h 127.0.0.1 -U postgres -d test -f <this file>
create table wwptl_wsrp_handle_data$ (
  handle varchar(512) primary key,
  parent_handle varchar(512),
  handle_type integer,
  data_class varchar(512),
  long_value bytea
);
