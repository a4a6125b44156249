-- Tables and sequences that only native SQL names; Hibernate creates the entities' tables.
CREATE TABLE TOFICINASSUCURSAL (COFICINA VARCHAR(10), CSUCURSAL VARCHAR(10), RUTATRANSITO VARCHAR(10));
CREATE TABLE TRUTATRANSITO (RUTATRANSITO VARCHAR(10), CCODIGOPLAZA INTEGER);
CREATE SEQUENCE strampro;
CREATE SEQUENCE SMEDIANET;
CREATE SEQUENCE SLOGCANAL;
CREATE SEQUENCE SNUMEROREFERENCIA;
CREATE SEQUENCE SSECUENCIA;

-- The internal Detail: no field rows, so it takes any name.
INSERT INTO Tmessagestructure (cestructura, caracterdefin, formatofecha) VALUES ('Detail', NULL, 'yyyy-MM-dd');

-- The accounting date of company 2's main branch (0), shared by the channels.
INSERT INTO TSUCURSALFECHACONTABLE (cpersona_compania, csucursal, fhasta, fcontable) VALUES (2, 0, TIMESTAMP '2999-12-31 00:00:00', DATE '2026-12-17');
