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

-- BanInter (BNT): the ATM messages of BanInter2Detail. Fixed width; fields by orden, the date pattern for DateTransform.
INSERT INTO Tmessagestructure (cestructura, caracterdefin, formatofecha) VALUES ('iBanInter', NULL, 'yyMMdd');
INSERT INTO Tmessagestructure (cestructura, caracterdefin, formatofecha) VALUES ('oBanInter', NULL, 'yyMMdd');

-- iBanInter: the full layout (428 characters) and the short "AR" one share these fields; PROTOCOL-HEADER is read only with baninter.header.manage=true.
INSERT INTO Tmessagestructurefields (cestructura, cnombre, orden, posiciondeinicio, longitud, caracterrelleno, rellenoizquierda, tipocabecera, tipocampo) VALUES
('iBanInter', 'PROTOCOL-HEADER', 0, NULL, 4, '0', '1', NULL, 'N'),
('iBanInter', 'MESSAGE-TYPE-CODE', 1, 1, 2, ' ', NULL, NULL, 'A'),
('iBanInter', 'SOURCE-FI-NUMBER', 2, 3, 4, '0', '1', NULL, 'N'),
('iBanInter', 'SOURCE-TERMINAL-NUMBER', 3, 7, 5, '0', '1', NULL, 'N'),
('iBanInter', 'SOURCE-SEQUENCE-NUMBER', 4, 12, 6, '0', '1', NULL, 'N'),
('iBanInter', 'MESSAGE-SEQUENCE-NUMBER', 5, 18, 4, '0', '1', NULL, 'N'),
('iBanInter', 'TRANSACTION-CODE', 6, 22, 5, ' ', NULL, NULL, 'A'),
('iBanInter', 'SOURCE-DATE', 7, 27, 6, '0', '1', NULL, 'N'),
('iBanInter', 'SOURCE-TIME', 8, 33, 6, '0', '1', NULL, 'N'),
('iBanInter', 'SOURCE-ABA-NUMBER', 9, 39, 10, '0', '1', NULL, 'N'),
('iBanInter', 'SOURCE-BRANCH-NUMBER', 10, 49, 4, '0', '1', NULL, 'N'),
('iBanInter', 'SOURCE-BUSINESS-DATE', 11, 53, 6, '0', '1', NULL, 'N'),
('iBanInter', 'SOURCE-TERMINAL-TYPE', 12, 59, 2, '0', '1', NULL, 'N'),
('iBanInter', 'SOURCE-SURCHARGE', 13, 61, 8, '0', '1', NULL, 'N'),
('iBanInter', 'SOURCE-PASSTHRU-FILLER', 14, 69, 24, ' ', NULL, NULL, 'A'),
('iBanInter', 'FORCE-POST-INDICATOR', 15, 93, 1, '0', '1', NULL, 'N'),
('iBanInter', 'REVERSAL-INDICATOR', 16, 94, 1, '0', '1', NULL, 'N'),
('iBanInter', 'TRANS-ACCT-NBR', 17, 95, 19, '0', '1', NULL, 'N'),
('iBanInter', 'TRANSACTION-AMOUNT', 18, 114, 14, ' ', NULL, NULL, 'A'),
('iBanInter', 'AUTH-FI-NBR', 19, 128, 4, '0', '1', NULL, 'N'),
('iBanInter', 'HOST-BUSINESS-DATE', 20, 132, 6, '0', '1', NULL, 'N'),
('iBanInter', 'STANDIN-AUTH-TYPE', 21, 138, 1, '0', '1', NULL, 'N'),
('iBanInter', 'STANDIN-AUTH-METHOD', 22, 139, 1, '0', '1', NULL, 'N'),
('iBanInter', 'STANDIN-RESULT-CODE', 23, 140, 4, '0', '1', NULL, 'N'),
('iBanInter', 'PIN-VERIFY-FLAG', 24, 144, 1, '0', '1', NULL, 'N'),
('iBanInter', 'TRACK-II-VALID-FLAG', 25, 145, 1, '0', '1', NULL, 'N'),
('iBanInter', 'ENCRYPTED-PIN', 26, 146, 16, ' ', NULL, NULL, 'A'),
('iBanInter', 'TRACK-2-DATA', 27, 162, 26, ' ', NULL, NULL, 'A'),
('iBanInter', 'CARD-APPL-CODE', 28, 188, 2, '0', '1', NULL, 'N'),
('iBanInter', 'OTHER-FI', 29, 190, 4, '0', '1', NULL, 'N'),
('iBanInter', 'OTHER-APPL', 30, 194, 2, '0', '1', NULL, 'N'),
('iBanInter', 'OTHER-ACCT', 31, 196, 7, '0', '1', NULL, 'N'),
('iBanInter', 'INTERNAL-IND', 32, 203, 1, '0', '1', NULL, 'N'),
('iBanInter', 'PAYEE-CODE', 33, 204, 4, '0', '1', NULL, 'N'),
('iBanInter', 'PAYEE-ACCOUNT', 34, 208, 13, '0', '1', NULL, 'N'),
('iBanInter', 'NOTIFY-CODE', 35, 221, 1, ' ', NULL, NULL, 'A'),
('iBanInter', 'NOTIFY-CARD', 36, 222, 19, '0', '1', NULL, 'N'),
('iBanInter', 'FINAL-AMOUNT', 37, 241, 18, '0', '1', NULL, 'N'),
('iBanInter', 'PAYEE-CODE-1', 38, 259, 4, '0', '1', NULL, 'N'),
('iBanInter', 'PAYEE-ACCOUNT-1', 39, 263, 13, '0', '1', NULL, 'N'),
('iBanInter', 'PROTOCOL-TRAILER', 40, 276, 153, ' ', NULL, NULL, 'A');

-- oBanInter: the reply, 144 characters; PROTOCOL-HEADER goes before them only with baninter.header.manage=true.
INSERT INTO Tmessagestructurefields (cestructura, cnombre, orden, posiciondeinicio, longitud, caracterrelleno, rellenoizquierda, tipocabecera, tipocampo) VALUES
('oBanInter', 'PROTOCOL-HEADER', 0, NULL, 4, '0', '1', NULL, 'N'),
('oBanInter', 'REPLY-MESSAGE-CODE', 1, 1, 2, ' ', NULL, NULL, 'A'),
('oBanInter', 'FILLER', 2, 3, 2, ' ', NULL, NULL, 'A'),
('oBanInter', 'RESULT-CODE', 3, 5, 4, '0', '1', NULL, 'N'),
('oBanInter', 'ACCT-1-INFO-FLAG', 4, 9, 1, '0', '1', NULL, 'N'),
('oBanInter', 'HOST-DATA-INFO-FLAG', 5, 10, 1, '0', '1', NULL, 'N'),
('oBanInter', 'ACCT-1-NBR', 6, 11, 19, '0', '1', NULL, 'N'),
('oBanInter', 'ACCT-1-AVAIL-BAL', 7, 30, 12, '0', '1', NULL, 'N'),
('oBanInter', 'ACCT-1-CURR-BAL', 8, 42, 12, '0', '1', NULL, 'N'),
('oBanInter', 'ACCT-1-APPL-CODE', 9, 54, 3, ' ', NULL, NULL, 'A'),
('oBanInter', 'HOST-PASSTHRU-FIELD', 10, 57, 25, ' ', NULL, NULL, 'A'),
('oBanInter', 'ACCT-2-NBR', 11, 82, 19, '0', '1', NULL, 'N'),
('oBanInter', 'ACCT-2-AVAIL-BAL', 12, 101, 12, '0', '1', NULL, 'N'),
('oBanInter', 'ACCT-2-CURR-BAL', 13, 113, 12, '0', '1', NULL, 'N'),
('oBanInter', 'ACCT-2-APPL-CODE', 14, 125, 3, ' ', NULL, NULL, 'A'),
('oBanInter', 'PAYEE-CODE', 15, 128, 4, '0', '1', NULL, 'N'),
('oBanInter', 'PAYEE-ACCOUNT', 16, 132, 13, '0', '1', NULL, 'N');

-- iBanInter -> Detail. The rule classes write their own fields; the "" they return goes to a bnt: name, which the Detail leaves out.
INSERT INTO Tmappingfields (cestructura_origen, cestructura_destino, cnombre_destino, orden, campos_origen, clase, valor) VALUES
('iBanInter', 'Detail', 'channel', 1, NULL, NULL, 'BNT'),
('iBanInter', 'Detail', 'company', 2, NULL, NULL, '2'),
('iBanInter', 'Detail', 'messageid', 3, 'MESSAGE-SEQUENCE-NUMBER', 'com.torravio.uci.channel.transform.mapping.baninter.BanInterMessage', NULL),
('iBanInter', 'Detail', 'terminal', 4, 'SOURCE-TERMINAL-NUMBER', NULL, NULL),
('iBanInter', 'Detail', 'accountingdate', 5, 'SOURCE-BUSINESS-DATE', 'com.torravio.uci.channel.transform.mapping.DateTransform', NULL),
('iBanInter', 'Detail', 'ctl:TIPOMENSAJE', 6, 'MESSAGE-TYPE-CODE', NULL, NULL),
('iBanInter', 'Detail', 'bnt:transaction', 7, 'TRANSACTION-CODE', 'com.torravio.uci.channel.transform.mapping.baninter.BanInterTransactions', NULL),
('iBanInter', 'Detail', 'bnt:branch', 8, 'SOURCE-BRANCH-NUMBER', 'com.torravio.uci.channel.transform.mapping.baninter.BanInterBranch', NULL),
('iBanInter', 'Detail', 'bnt:reverse', 9, 'MESSAGE-TYPE-CODE', 'com.torravio.uci.channel.transform.mapping.baninter.BanInterReverse', NULL),
('iBanInter', 'Detail', 'bnt:financial', 10, 'TRANSACTION-AMOUNT', 'com.torravio.uci.channel.transform.mapping.baninter.BanInterFinancial', NULL);

-- Detail -> oBanInter: the answer's codes, account and balances.
INSERT INTO Tmappingfields (cestructura_origen, cestructura_destino, cnombre_destino, orden, campos_origen, clase, valor) VALUES
('Detail', 'oBanInter', 'REPLY-MESSAGE-CODE', 1, 'ctl:TIPOMENSAJE', NULL, NULL),
('Detail', 'oBanInter', 'RESULT-CODE', 2, 'rsp:code', 'com.torravio.uci.channel.transform.mapping.baninter.BanInterResponseMessage', NULL),
('Detail', 'oBanInter', 'ACCT-1-INFO-FLAG', 3, NULL, NULL, '1'),
('Detail', 'oBanInter', 'ACCT-1-NBR', 4, 'ctl:CUENTA', NULL, NULL),
('Detail', 'oBanInter', 'ACCT-1-AVAIL-BAL', 5, 'ctl:SALDO-DISPONIBLE', NULL, NULL),
('Detail', 'oBanInter', 'ACCT-1-CURR-BAL', 6, 'ctl:SALDO-CUENTA', NULL, NULL),
('Detail', 'oBanInter', 'ACCT-1-APPL-CODE', 7, 'ctl:TIPOCUENTA', NULL, NULL),
('Detail', 'oBanInter', 'HOST-PASSTHRU-FIELD', 8, 'messageid', NULL, NULL);

-- Lookups: the sample's transaction code, its branch (SOURCE-BRANCH-NUMBER without its first character) and FIT's approval code.
INSERT INTO Tmappingtransactionchannel (ccanal, codigotransaccion, csubsistema, ctransaccion, versiontransaccion, tipotransaccion, cidioma, tipotransaccioncanal, detalle) VALUES ('BNT', '0520', '04', '2010', '01', 'N', 'ES', 'F', 'RETIRO DE AHORROS EN CAJERO BANINTER');
INSERT INTO Tchannelbranchmapper (ccanal, cpersona_compania, codigosucursal, codigooficina, csucursal, coficina) VALUES ('BNT', 2, '000', '000', 0, 1);
INSERT INTO Tanswerconversionchannel (ccanal_origen, ccanal_destino, crespuesta_origen, crespuesta_destino) VALUES ('FIT', 'BNT', '0', '0000');

-- MediaNet (MDN): ISO 8583 POS frames. MediaNetParser reads the header pseudo-fields, then the data
-- elements in bit order. tipocampo "A" = text (longitud in characters), else hex digits as they
-- stand (BCD); tipocabecera "0" = fixed longitud, else the digits of the BCD length prefix.
INSERT INTO Tmessagestructure (cestructura, caracterdefin, formatofecha) VALUES ('ISO8583', NULL, NULL);

INSERT INTO Tmessagestructurefields (cestructura, cnombre, orden, posiciondeinicio, longitud, caracterrelleno, rellenoizquierda, tipocabecera, tipocampo) VALUES
('ISO8583', 'caracter', 1, NULL, 2, NULL, NULL, '0', 'N'),
('ISO8583', 'tpdu_origen', 2, NULL, 4, NULL, NULL, '0', 'N'),
('ISO8583', 'tpdu_destino', 3, NULL, 4, NULL, NULL, '0', 'N'),
('ISO8583', 'message_type', 4, NULL, 4, NULL, NULL, '0', 'N'),
('ISO8583', '2', 5, NULL, 19, NULL, NULL, '2', 'N'),
('ISO8583', '3', 6, NULL, 6, NULL, NULL, '0', 'N'),
('ISO8583', '4', 7, NULL, 12, NULL, NULL, '0', 'N'),
('ISO8583', '11', 8, NULL, 6, NULL, NULL, '0', 'N'),
('ISO8583', '12', 9, NULL, 6, NULL, NULL, '0', 'N'),
('ISO8583', '13', 10, NULL, 4, NULL, NULL, '0', 'N'),
('ISO8583', '24', 11, NULL, 4, NULL, NULL, '0', 'N'),
('ISO8583', '35', 12, NULL, 37, NULL, NULL, '2', 'N'),
('ISO8583', '37', 13, NULL, 12, NULL, NULL, '0', 'A'),
('ISO8583', '38', 14, NULL, 6, NULL, NULL, '0', 'A'),
('ISO8583', '39', 15, NULL, 2, NULL, NULL, '0', 'A'),
('ISO8583', '41', 16, NULL, 8, NULL, NULL, '0', 'A'),
('ISO8583', '42', 17, NULL, 15, NULL, NULL, '0', 'A'),
('ISO8583', '54', 18, NULL, 120, NULL, NULL, '4', 'A'),
('ISO8583', '90', 19, NULL, 42, NULL, NULL, '0', 'N');

-- Frame -> Detail. Rules that return "" write under names the Detail leaves out.
INSERT INTO Tmappingfields (cestructura_origen, cestructura_destino, cnombre_destino, orden, campos_origen, clase, valor) VALUES
('ISO8583', 'Detail', 'channel', 1, NULL, NULL, 'MDN'),
('ISO8583', 'Detail', 'company', 2, NULL, NULL, '2'),
('ISO8583', 'Detail', 'messageid', 3, '41,13,11', 'com.torravio.uci.channel.transform.mapping.medianet.MedianetMessage', NULL),
('ISO8583', 'Detail', 'messagetype', 4, 'message_type', 'com.torravio.uci.channel.transform.mapping.medianet.MedianetMessageType', NULL),
('ISO8583', 'Detail', 'transactions', 5, '3', 'com.torravio.uci.channel.transform.mapping.medianet.MedianetTransactions', NULL),
('ISO8583', 'Detail', 'terminal', 6, '41', NULL, NULL),
('ISO8583', 'Detail', 'ctl:NIID', 7, '24', NULL, NULL),
('ISO8583', 'Detail', 'ctl:MERCHANT-ID', 8, '42', NULL, NULL),
('ISO8583', 'Detail', 'ctl:RRN', 9, '37', NULL, NULL),
('ISO8583', 'Detail', 'financial', 10, '4', 'com.torravio.uci.channel.transform.mapping.medianet.MedianetFinancial', NULL),
('ISO8583', 'Detail', 'messageidreverse', 11, NULL, 'com.torravio.uci.channel.transform.mapping.medianet.MedianetReverse', NULL);

-- Answer Detail -> reply frame: the header with the TPDU addresses swapped, the echoed elements,
-- an authorization number, the converted answer code and the balance (54) or NII (24).
INSERT INTO Tmappingfields (cestructura_origen, cestructura_destino, cnombre_destino, orden, campos_origen, clase, valor) VALUES
('Detail', 'ISO8583', 'caracter', 1, 'ctl:CARACTER', NULL, NULL),
('Detail', 'ISO8583', 'tpdu_origen', 2, 'ctl:TPDU-DESTINO', NULL, NULL),
('Detail', 'ISO8583', 'tpdu_destino', 3, 'ctl:TPDU-ORIGEN', NULL, NULL),
('Detail', 'ISO8583', 'message_type', 4, NULL, NULL, '0210'),
('Detail', 'ISO8583', '11', 5, 'ctl:STAN', NULL, NULL),
('Detail', 'ISO8583', '12', 6, 'ctl:LTT', NULL, NULL),
('Detail', 'ISO8583', '13', 7, 'ctl:LTD', NULL, NULL),
('Detail', 'ISO8583', '37', 8, 'ctl:RRN', NULL, NULL),
('Detail', 'ISO8583', '38', 9, NULL, 'com.torravio.uci.channel.transform.mapping.medianet.MedianetAutorizationNumber', NULL),
('Detail', 'ISO8583', '39', 10, 'rsp:code', 'com.torravio.uci.channel.transform.mapping.medianet.MedianetResponseMessage', NULL),
('Detail', 'ISO8583', '41', 11, 'ctl:TERMINAL-ID', NULL, NULL),
('Detail', 'ISO8583', '42', 12, 'ctl:MERCHANT-ID', NULL, NULL),
('Detail', 'ISO8583', '54', 13, 'subsystem,transaction,rsp:code', 'com.torravio.uci.channel.transform.mapping.medianet.MedianetBalanceQuery', NULL);

-- Processing codes (field 3): purchase, the voids of a purchase (savings, checking), balance query.
INSERT INTO Tmappingtransactionchannel (ccanal, codigotransaccion, csubsistema, ctransaccion, versiontransaccion, tipotransaccion, cidioma, tipotransaccioncanal, detalle) VALUES
('MDN', '001000', '04', '7200', '01', 'N', 'ES', 'POS', 'Compra POS'),
('MDN', '201000', '04', '7201', '01', 'N', 'ES', 'POS', 'Anulacion de compra POS, ahorros'),
('MDN', '202000', '04', '7201', '01', 'N', 'ES', 'POS', 'Anulacion de compra POS, corriente'),
('MDN', '311000', '04', '7202', '01', 'N', 'ES', 'POS', 'Consulta de saldo POS');

-- FIT answer codes -> MediaNet field 39 (any other gives 77).
INSERT INTO Tanswerconversionchannel (ccanal_origen, ccanal_destino, crespuesta_origen, crespuesta_destino) VALUES
('FIT', 'MDN', '0', '00'),
('FIT', 'MDN', 'M101', '14');

-- ServiPagos (channel SPG): fixed-width frames read and written by SPagosParser.
INSERT INTO Tmessagestructure (cestructura, caracterdefin, formatofecha) VALUES ('iServiPagos', NULL, 'yyyyMMdd');
INSERT INTO Tmessagestructure (cestructura, caracterdefin, formatofecha) VALUES ('oServiPagos', NULL, 'yyyyMMdd');
-- iServiPagos: header, the general fields of every frame SPagosParser knows, TX0..TX4, the TA006 footer
INSERT INTO Tmessagestructurefields (cestructura, cnombre, orden, longitud, caracterrelleno, rellenoizquierda) VALUES
('iServiPagos', 'PROTOCOL-HEADER', 1, 4, '0', '1'),
('iServiPagos', 'MESSAGE-TYPE-CODE', 2, 2, ' ', NULL),
('iServiPagos', 'SOURCE-FI-NUMBER', 3, 4, '0', '1'),
('iServiPagos', 'SOURCE-TERMINAL-NUMBER', 4, 6, '0', '1'),
('iServiPagos', 'SOURCE-SEQUENCE-NUMBER', 5, 6, '0', '1'),
('iServiPagos', 'MESSAGE-SEQUENCE-NUMBER', 6, 2, '0', '1'),
('iServiPagos', 'TRANSACTION-CODE', 7, 6, ' ', NULL),
('iServiPagos', 'SOURCE-DATE', 8, 8, '0', '1'),
('iServiPagos', 'SOURCE-TIME', 9, 6, '0', '1'),
('iServiPagos', 'SOURCE-ABA-NUMBER', 10, 9, '0', '1'),
('iServiPagos', 'SOURCE-BRANCH-NUMBER', 11, 4, '0', '1'),
('iServiPagos', 'SOURCE-BUSINESS-DATE', 12, 8, '0', '1'),
('iServiPagos', 'FORCE-POST-INDICATOR', 13, 1, '0', '1'),
('iServiPagos', 'REVERSAL-INDICATOR', 14, 1, '0', '1'),
('iServiPagos', 'TRANS-ACC-NBR', 15, 16, ' ', NULL),
('iServiPagos', 'TRANSACTION-AMOUNT', 16, 14, '0', '1'),
('iServiPagos', 'AUT-FI-NBR', 17, 4, '0', '1'),
('iServiPagos', 'HOST-BUSINESS-DATE', 18, 8, '0', '1'),
('iServiPagos', 'STANDIN-AUTH-TYPE', 19, 1, ' ', NULL),
('iServiPagos', 'STANDIN-AUTH-METOD', 20, 1, ' ', NULL),
('iServiPagos', 'STANDIN-RESULT-CODE', 21, 4, '0', '1'),
('iServiPagos', 'CARD-APL-CODE', 22, 2, '0', '1'),
('iServiPagos', 'ID-TRAMA', 23, 5, ' ', NULL),
('iServiPagos', 'COD-AGENCIA', 24, 4, '0', '1'),
('iServiPagos', 'COD-CAJERO', 25, 6, ' ', NULL),
('iServiPagos', 'PIN-TRAMA', 26, 16, ' ', NULL),
('iServiPagos', 'CEROS-10', 27, 10, '0', '1'),
('iServiPagos', 'MONTO-TOTAL', 28, 14, '0', '1'),
('iServiPagos', 'NUM-LIBRETA', 29, 14, '0', '1'),
('iServiPagos', 'CEROS-8', 30, 8, '0', '1'),
('iServiPagos', 'NUM-TRANSACCIONES', 31, 2, '0', '1'),
('iServiPagos', 'NUM-VALIDACION', 32, 10, '0', '1'),
('iServiPagos', 'FILLER-46', 33, 46, ' ', NULL),
('iServiPagos', 'CUENTA', 34, 14, '0', '1'),
('iServiPagos', 'REF-POST', 35, 10, '0', '1'),
('iServiPagos', 'SALDO-CNT-POST', 36, 14, '0', '1'),
('iServiPagos', 'FLAG-PET-REC', 37, 1, ' ', NULL),
('iServiPagos', 'FILLER-50', 38, 50, ' ', NULL),
('iServiPagos', 'TIPO-CUENTA', 39, 2, ' ', NULL),
('iServiPagos', 'NUM-LIBRETA-NUEVA', 40, 14, '0', '1'),
('iServiPagos', 'NUM-CONTROL', 41, 6, '0', '1'),
('iServiPagos', 'SALDO-CUENTA', 42, 14, '0', '1'),
('iServiPagos', 'TX0-COD-TRANSACCION', 43, 4, '0', '1'),
('iServiPagos', 'TX0-COD-MONEDA', 44, 3, '0', '1'),
('iServiPagos', 'TX0-CAMPO-1', 45, 14, '0', '1'),
('iServiPagos', 'TX0-CAMPO-2', 46, 2, ' ', NULL),
('iServiPagos', 'TX0-CAMPO-3', 47, 14, '0', '1'),
('iServiPagos', 'TX0-CAMPO-4', 48, 14, '0', '1'),
('iServiPagos', 'TX0-CAMPO-5', 49, 14, '0', '1'),
('iServiPagos', 'TX0-CAMPO-6', 50, 10, '0', '1'),
('iServiPagos', 'TX0-CAMPO-7', 51, 10, '0', '1'),
('iServiPagos', 'TX0-CAMPO-8', 52, 10, ' ', NULL),
('iServiPagos', 'TX1-COD-TRANSACCION', 53, 4, '0', '1'),
('iServiPagos', 'TX1-COD-MONEDA', 54, 3, '0', '1'),
('iServiPagos', 'TX1-CAMPO-1', 55, 14, '0', '1'),
('iServiPagos', 'TX1-CAMPO-2', 56, 2, ' ', NULL),
('iServiPagos', 'TX1-CAMPO-3', 57, 14, '0', '1'),
('iServiPagos', 'TX1-CAMPO-4', 58, 14, '0', '1'),
('iServiPagos', 'TX1-CAMPO-5', 59, 14, '0', '1'),
('iServiPagos', 'TX1-CAMPO-6', 60, 10, '0', '1'),
('iServiPagos', 'TX1-CAMPO-7', 61, 10, '0', '1'),
('iServiPagos', 'TX1-CAMPO-8', 62, 10, ' ', NULL),
('iServiPagos', 'TX2-COD-TRANSACCION', 63, 4, '0', '1'),
('iServiPagos', 'TX2-COD-MONEDA', 64, 3, '0', '1'),
('iServiPagos', 'TX2-CAMPO-1', 65, 14, '0', '1'),
('iServiPagos', 'TX2-CAMPO-2', 66, 2, ' ', NULL),
('iServiPagos', 'TX2-CAMPO-3', 67, 14, '0', '1'),
('iServiPagos', 'TX2-CAMPO-4', 68, 14, '0', '1'),
('iServiPagos', 'TX2-CAMPO-5', 69, 14, '0', '1'),
('iServiPagos', 'TX2-CAMPO-6', 70, 10, '0', '1'),
('iServiPagos', 'TX2-CAMPO-7', 71, 10, '0', '1'),
('iServiPagos', 'TX2-CAMPO-8', 72, 10, ' ', NULL),
('iServiPagos', 'TX3-COD-TRANSACCION', 73, 4, '0', '1'),
('iServiPagos', 'TX3-COD-MONEDA', 74, 3, '0', '1'),
('iServiPagos', 'TX3-CAMPO-1', 75, 14, '0', '1'),
('iServiPagos', 'TX3-CAMPO-2', 76, 2, ' ', NULL),
('iServiPagos', 'TX3-CAMPO-3', 77, 14, '0', '1'),
('iServiPagos', 'TX3-CAMPO-4', 78, 14, '0', '1'),
('iServiPagos', 'TX3-CAMPO-5', 79, 14, '0', '1'),
('iServiPagos', 'TX3-CAMPO-6', 80, 10, '0', '1'),
('iServiPagos', 'TX3-CAMPO-7', 81, 10, '0', '1'),
('iServiPagos', 'TX3-CAMPO-8', 82, 10, ' ', NULL),
('iServiPagos', 'TX4-COD-TRANSACCION', 83, 4, '0', '1'),
('iServiPagos', 'TX4-COD-MONEDA', 84, 3, '0', '1'),
('iServiPagos', 'TX4-CAMPO-1', 85, 14, '0', '1'),
('iServiPagos', 'TX4-CAMPO-2', 86, 2, ' ', NULL),
('iServiPagos', 'TX4-CAMPO-3', 87, 14, '0', '1'),
('iServiPagos', 'TX4-CAMPO-4', 88, 14, '0', '1'),
('iServiPagos', 'TX4-CAMPO-5', 89, 14, '0', '1'),
('iServiPagos', 'TX4-CAMPO-6', 90, 10, '0', '1'),
('iServiPagos', 'TX4-CAMPO-7', 91, 10, '0', '1'),
('iServiPagos', 'TX4-CAMPO-8', 92, 10, ' ', NULL),
('iServiPagos', 'TIPO-DOC', 93, 1, ' ', NULL),
('iServiPagos', 'DOCUMENTO', 94, 13, ' ', NULL),
('iServiPagos', 'NOMBRE', 95, 40, ' ', NULL);
-- oServiPagos: header, the general fields of each reply, POST-DATA (ten posts of 68)
INSERT INTO Tmessagestructurefields (cestructura, cnombre, orden, longitud, caracterrelleno, rellenoizquierda) VALUES
('oServiPagos', 'PROTOCOL-HEADER', 1, 4, '0', '1'),
('oServiPagos', 'REPLY-MESSAGE-CODE', 2, 2, ' ', NULL),
('oServiPagos', 'SOURCE-FI-NUMBER', 3, 4, '0', '1'),
('oServiPagos', 'SOURCE-TERMINAL-NUMBER', 4, 6, '0', '1'),
('oServiPagos', 'SOURCE-SEQUENCE-NUMBER', 5, 6, '0', '1'),
('oServiPagos', 'MESSAGE-SEQUENCE-NUMBER', 6, 2, '0', '1'),
('oServiPagos', 'TRANSACTION-CODE', 7, 6, ' ', NULL),
('oServiPagos', 'RESULT-CODE', 8, 4, '0', '1'),
('oServiPagos', 'ACCT-1-INFO-FLAG', 9, 1, '0', '1'),
('oServiPagos', 'HOST-DATA-INFO-FLAG', 10, 1, '0', '1'),
('oServiPagos', 'ACCT-1-NBR', 11, 16, '0', '1'),
('oServiPagos', 'ACCT-1-AVAIL-BAL', 12, 14, '0', '1'),
('oServiPagos', 'ACCT-1-CURR-BAL', 13, 14, '0', '1'),
('oServiPagos', 'ACCT-1-APPL-CODE', 14, 2, '0', '1'),
('oServiPagos', 'ID-TRAMA', 15, 5, ' ', NULL),
('oServiPagos', 'COD-AGENCIA', 16, 4, '0', '1'),
('oServiPagos', 'COD-CAJERO', 17, 6, ' ', NULL),
('oServiPagos', 'NUM-VALIDACION', 18, 10, '0', '1'),
('oServiPagos', 'COD-ERROR-GLOBAL', 19, 4, '0', '1'),
('oServiPagos', 'NOMBRE-CLIENTE', 20, 40, ' ', NULL),
('oServiPagos', 'TIPO-DOC', 21, 1, ' ', NULL),
('oServiPagos', 'DOC-CLIENTE', 22, 13, ' ', NULL),
('oServiPagos', 'COD-TRANSACCION', 23, 4, '0', '1'),
('oServiPagos', 'COD-ERROR-TRANSACCION', 24, 4, '0', '1'),
('oServiPagos', 'CEROS-48', 25, 48, '0', '1'),
('oServiPagos', 'REF-POST', 26, 10, '0', '1'),
('oServiPagos', 'SALDO-CUENTA', 27, 14, '0', '1'),
('oServiPagos', 'DIRECCION-CLIENTE', 28, 40, ' ', NULL),
('oServiPagos', 'NUM-POST', 29, 2, '0', '1'),
('oServiPagos', 'POST-REST', 30, 2, '0', '1'),
('oServiPagos', 'REF-CNT-POSTEO', 31, 10, '0', '1'),
('oServiPagos', 'SALDO-LIBRETA', 32, 14, '0', '1'),
('oServiPagos', 'NOMBRE-CLIENTE-TEL', 33, 40, ' ', NULL),
('oServiPagos', 'TELEFONOS', 34, 30, ' ', NULL),
('oServiPagos', 'CEROS-10', 35, 10, '0', '1'),
('oServiPagos', 'POST-DATA', 36, 680, ' ', NULL);
-- iServiPagos -> Detail. The rule classes write their fields themselves; the names "rule:..." are
-- of no kind the Detail knows, so what they return is left out.
INSERT INTO Tmappingfields (cestructura_origen, cestructura_destino, cnombre_destino, orden, campos_origen, clase, valor) VALUES
('iServiPagos', 'Detail', 'channel', 1, NULL, NULL, 'SPG'),
('iServiPagos', 'Detail', 'company', 2, NULL, NULL, '2'),
('iServiPagos', 'Detail', 'messageid', 3, NULL, 'com.torravio.uci.channel.transform.mapping.spagos.SpagosMessage', NULL),
('iServiPagos', 'Detail', 'terminal', 4, 'SOURCE-TERMINAL-NUMBER', NULL, NULL),
('iServiPagos', 'Detail', 'user', 5, 'COD-CAJERO', NULL, NULL),
('iServiPagos', 'Detail', 'rule:SpagosReverse', 6, 'MESSAGE-TYPE-CODE', 'com.torravio.uci.channel.transform.mapping.spagos.SpagosReverse', NULL),
('iServiPagos', 'Detail', 'rule:SpagosTransactions', 7, 'ID-TRAMA', 'com.torravio.uci.channel.transform.mapping.spagos.SpagosTransactions', NULL),
('iServiPagos', 'Detail', 'rule:SpagosBranch', 8, 'SOURCE-BRANCH-NUMBER', 'com.torravio.uci.channel.transform.mapping.spagos.SpagosBranch', NULL),
('iServiPagos', 'Detail', 'rule:SpagosFinancial', 9, 'TX0-CAMPO-3', 'com.torravio.uci.channel.transform.mapping.spagos.SpagosFinancial', NULL),
('iServiPagos', 'Detail', 'ctl:DESCRIPCION', 10, 'SOURCE-TERMINAL-NUMBER', 'com.torravio.uci.channel.transform.mapping.spagos.SpagosDescription', NULL),
('iServiPagos', 'Detail', 'ctl:MONTOTOTAL', 11, 'MONTO-TOTAL', 'com.torravio.uci.channel.transform.mapping.MoneyTransform', NULL),
('iServiPagos', 'Detail', 'ctl:MESSAGE-TYPE-CODE', 12, 'MESSAGE-TYPE-CODE', NULL, NULL),
('iServiPagos', 'Detail', 'ctl:SOURCE-FI-NUMBER', 13, 'SOURCE-FI-NUMBER', NULL, NULL),
('iServiPagos', 'Detail', 'ctl:SOURCE-SEQUENCE-NUMBER', 14, 'SOURCE-SEQUENCE-NUMBER', NULL, NULL),
('iServiPagos', 'Detail', 'ctl:MESSAGE-SEQUENCE-NUMBER', 15, 'MESSAGE-SEQUENCE-NUMBER', NULL, NULL),
('iServiPagos', 'Detail', 'ctl:TRANSACTION-CODE', 16, 'TRANSACTION-CODE', NULL, NULL),
('iServiPagos', 'Detail', 'ctl:ID-TRAMA', 17, 'ID-TRAMA', NULL, NULL),
('iServiPagos', 'Detail', 'ctl:COD-AGENCIA', 18, 'COD-AGENCIA', NULL, NULL),
('iServiPagos', 'Detail', 'ctl:NUM-VALIDACION', 19, 'NUM-VALIDACION', NULL, NULL),
('iServiPagos', 'Detail', 'ctl:TX0-COD-TRANSACCION', 20, 'TX0-COD-TRANSACCION', NULL, NULL),
('iServiPagos', 'Detail', 'ctl:CUENTA', 21, 'CUENTA', NULL, NULL),
('iServiPagos', 'Detail', 'ctl:TIPO-DOC', 22, 'TIPO-DOC', NULL, NULL),
('iServiPagos', 'Detail', 'ctl:DOCUMENTO', 23, 'DOCUMENTO', NULL, NULL),
('iServiPagos', 'Detail', 'ctl:NOMBRE', 24, 'NOMBRE', NULL, NULL);
-- Detail -> oServiPagos: the request's fields echoed, the SPG answer code and the posts.
INSERT INTO Tmappingfields (cestructura_origen, cestructura_destino, cnombre_destino, orden, campos_origen, clase, valor) VALUES
('Detail', 'oServiPagos', 'REPLY-MESSAGE-CODE', 1, 'ctl:MESSAGE-TYPE-CODE', NULL, NULL),
('Detail', 'oServiPagos', 'SOURCE-FI-NUMBER', 2, 'ctl:SOURCE-FI-NUMBER', NULL, NULL),
('Detail', 'oServiPagos', 'SOURCE-TERMINAL-NUMBER', 3, 'terminal', NULL, NULL),
('Detail', 'oServiPagos', 'SOURCE-SEQUENCE-NUMBER', 4, 'ctl:SOURCE-SEQUENCE-NUMBER', NULL, NULL),
('Detail', 'oServiPagos', 'MESSAGE-SEQUENCE-NUMBER', 5, 'ctl:MESSAGE-SEQUENCE-NUMBER', NULL, NULL),
('Detail', 'oServiPagos', 'TRANSACTION-CODE', 6, 'ctl:TRANSACTION-CODE', NULL, NULL),
('Detail', 'oServiPagos', 'RESULT-CODE', 7, 'rsp:code', 'com.torravio.uci.channel.transform.mapping.spagos.SpagosResponseMessage', NULL),
('Detail', 'oServiPagos', 'ACCT-1-NBR', 8, 'ctl:CUENTA', NULL, NULL),
('Detail', 'oServiPagos', 'ID-TRAMA', 9, 'ctl:ID-TRAMA', NULL, NULL),
('Detail', 'oServiPagos', 'COD-AGENCIA', 10, 'ctl:COD-AGENCIA', NULL, NULL),
('Detail', 'oServiPagos', 'COD-CAJERO', 11, 'user', NULL, NULL),
('Detail', 'oServiPagos', 'NUM-VALIDACION', 12, 'ctl:NUM-VALIDACION', NULL, NULL),
('Detail', 'oServiPagos', 'COD-TRANSACCION', 13, 'ctl:TX0-COD-TRANSACCION', NULL, NULL),
('Detail', 'oServiPagos', 'NOMBRE-CLIENTE', 14, 'ctl:NOMBRE-CLIENTE', NULL, NULL),
('Detail', 'oServiPagos', 'DIRECCION-CLIENTE', 15, 'ctl:DIRECCION-CLIENTE', NULL, NULL),
('Detail', 'oServiPagos', 'NUM-POST', 16, 'ctl:NUM-POST', NULL, NULL),
('Detail', 'oServiPagos', 'POST-DATA', 17, 'ctl:NUM-POST', 'com.torravio.uci.channel.transform.mapping.spagos.SPagosPostData', NULL);
-- Lookups: transactions (ID-TRAMA, or ID-TRAMA-TX0 code; a TX code starting with 2 is deferred).
INSERT INTO Tmappingtransactionchannel (ccanal, codigotransaccion, csubsistema, ctransaccion, versiontransaccion, tipotransaccion, cidioma, tipotransaccioncanal, detalle) VALUES
('SPG', 'TA001-1001', '04', '2001', '01', 'F', 'ES', 'DEP', 'DEPOSITO EN EFECTIVO'),
('SPG', 'TA001-2001', '04', '2002', '01', 'F', 'ES', 'DEP', 'DEPOSITO EN CHEQUES'),
('SPG', 'TA004-1002', '04', '2003', '01', 'F', 'ES', 'RET', 'RETIRO DE AHORROS'),
('SPG', 'TA006-3001', '04', '2005', '01', 'F', 'ES', 'PAG', 'PAGO DE SERVICIOS'),
('SPG', 'TA053', '04', '0301', '01', 'C', 'ES', 'CON', 'CONSULTA DE MOVIMIENTOS'),
('SPG', 'TC054', '04', '0302', '01', 'C', 'ES', 'CON', 'CONSULTA DE SALDO DE LIBRETA'),
('SPG', 'TC063', '04', '0303', '01', 'C', 'ES', 'CON', 'CONSULTA DE TELEFONOS'),
('SPG', 'TC065', '04', '0304', '01', 'C', 'ES', 'CON', 'CAMBIO DE LIBRETA');
-- Branch: office = the first 3 characters of TRANS-ACC-NBR, branch = SOURCE-BRANCH-NUMBER less its first.
INSERT INTO Tchannelbranchmapper (ccanal, cpersona_compania, codigosucursal, codigooficina, csucursal, coficina) VALUES ('SPG', 2, '101', '201', 1, 12);
INSERT INTO Tmappingcurrencychannel (ccanal, codigomoneda, cmoneda) VALUES ('SPG', '840', 'USD');
INSERT INTO Tchannels (ccanal, fhasta, descripcion) VALUES ('SPG', TIMESTAMP '2999-12-31 00:00:00', 'SERVIPAGOS');
-- FIT answers as SPG codes; any other gives 4100.
INSERT INTO Tanswerconversionchannel (ccanal_origen, ccanal_destino, crespuesta_origen, crespuesta_destino) VALUES
('FIT', 'SPG', '0', '0000'),
('FIT', 'SPG', 'F051', '4051'),
('FIT', 'SPG', 'F014', '4014');

-- ServiPagos XML (SPagosX2Detail, channel SPX): the request writes its dates yyyyMMdd, the reply dd-MMM-yyyy (as SPagosXMLOutput).
INSERT INTO Tmessagestructure (cestructura, caracterdefin, formatofecha) VALUES ('iServiPagosXML', NULL, 'yyyyMMdd');
INSERT INTO Tmessagestructure (cestructura, caracterdefin, formatofecha) VALUES ('oServiPagosXML', NULL, 'dd-MMM-yyyy');
-- Every tag a request may carry (tra:/tdet: afectacion, con:/cdet: consulta) and the record definition.
INSERT INTO Tmessagestructurefields (cestructura, cnombre, orden) VALUES
('iServiPagosXML', 'tra:tra_codigo_transaccion', 1),
('iServiPagosXML', 'tra:tra_tipo_transaccion', 2),
('iServiPagosXML', 'tra:tra_fecha_proceso', 3),
('iServiPagosXML', 'tra:tra_hora', 4),
('iServiPagosXML', 'tra:age_codigo_agencia', 5),
('iServiPagosXML', 'tra:usu_codigo_usuario', 6),
('iServiPagosXML', 'con:con_codigo_consulta', 7),
('iServiPagosXML', 'con:con_tipo_consulta', 8),
('iServiPagosXML', 'con:con_fecha_proceso', 9),
('iServiPagosXML', 'con:con_hora', 10),
('iServiPagosXML', 'con:age_codigo_agencia', 11),
('iServiPagosXML', 'con:usu_codigo_usuario', 12),
('iServiPagosXML', 'tdet:det_cuenta', 13),
('iServiPagosXML', 'tdet:trb_codigo_traban', 14),
('iServiPagosXML', 'tdet:mon_codigo_moneda', 15),
('iServiPagosXML', 'tdet:det_monto', 16),
('iServiPagosXML', 'tdet:det_monto_doc', 17),
('iServiPagosXML', 'cdet:det_cuenta', 18),
('iServiPagosXML', 'cdet:con_codigo_consulta', 19),
('iServiPagosXML', 'cdet:mon_codigo_moneda', 20),
('iServiPagosXML', 'reg:{TABLA}:{REGISTRO}:{CAMPO}:{DETALLE}', 21);
-- The reply writes the fields of its layout in this order; rule:SPagosXMLOutput only takes that rule's empty result.
INSERT INTO Tmessagestructurefields (cestructura, cnombre, orden) VALUES
('oServiPagosXML', 'tra:tra_codigo_transaccion', 1),
('oServiPagosXML', 'tra:tra_tipo_transaccion', 2),
('oServiPagosXML', 'tra:tra_fecha_proceso', 3),
('oServiPagosXML', 'tra:tra_hora', 4),
('oServiPagosXML', 'tra:res_codigo_respuesta', 5),
('oServiPagosXML', 'tra:res_mensaje_respuesta', 6),
('oServiPagosXML', 'con:con_codigo_consulta', 7),
('oServiPagosXML', 'con:con_tipo_consulta', 8),
('oServiPagosXML', 'con:con_fecha_proceso', 9),
('oServiPagosXML', 'con:con_hora', 10),
('oServiPagosXML', 'con:res_codigo_respuesta', 11),
('oServiPagosXML', 'con:res_mensaje_respuesta', 12),
('oServiPagosXML', 'tdet:det_cuenta', 13),
('oServiPagosXML', 'tdet:trb_codigo_traban', 14),
('oServiPagosXML', 'cdet:det_cuenta', 15),
('oServiPagosXML', 'cdet:con_codigo_consulta', 16),
('oServiPagosXML', 'reg:{TABLA}:{REGISTRO}:{CAMPO}:{DETALLE}', 17),
('oServiPagosXML', 'rule:SPagosXMLOutput', 18);
-- iServiPagosXML -> Detail: the same rules serve both layouts (a tra:/tdet: parameter is null in a consulta, and the rules fall back to con:/cdet:).
-- CharacterTransformXML reads the Cabecera record, the one name both layouts carry.
INSERT INTO Tmappingfields (cestructura_origen, cestructura_destino, cnombre_destino, orden, campos_origen, clase, valor) VALUES
('iServiPagosXML', 'Detail', 'channel', 1, NULL, NULL, 'SPX'),
('iServiPagosXML', 'Detail', 'company', 2, NULL, NULL, '2'),
('iServiPagosXML', 'Detail', 'messageid', 3, 'tra:tra_codigo_transaccion', 'com.torravio.uci.channel.transform.mapping.spagos.SPagosXMLMessage', NULL),
('iServiPagosXML', 'Detail', 'rule:SPagosXMLReverse', 4, 'tra:tra_tipo_transaccion', 'com.torravio.uci.channel.transform.mapping.spagos.SPagosXMLReverse', NULL),
('iServiPagosXML', 'Detail', 'rule:SPagosXMLTransactions', 5, 'tra:tra_tipo_transaccion', 'com.torravio.uci.channel.transform.mapping.spagos.SPagosXMLTransactions', NULL),
('iServiPagosXML', 'Detail', 'rule:SPagosXMLBranch', 6, 'tra:age_codigo_agencia', 'com.torravio.uci.channel.transform.mapping.spagos.SPagosXMLBranch', NULL),
('iServiPagosXML', 'Detail', 'rule:SPagosXMLFinancial', 7, 'tdet:det_monto', 'com.torravio.uci.channel.transform.mapping.spagos.SPagosXMLFinancial', NULL),
('iServiPagosXML', 'Detail', 'accountingdate', 8, 'tra:tra_fecha_proceso', 'com.torravio.uci.channel.transform.mapping.DateTransform', NULL),
('iServiPagosXML', 'Detail', 'ctl:DESCRIPCION', 9, 'tra:usu_codigo_usuario', 'com.torravio.uci.channel.transform.mapping.spagos.SPagosXMLDescription', NULL),
('iServiPagosXML', 'Detail', 'ctl:CODIGOCLIENTE', 10, 'reg:{Cabecera}:0:1:Codigo Cliente', 'com.torravio.uci.channel.transform.mapping.CharacterTransformXML', NULL),
('iServiPagosXML', 'Detail', 'ctl:CODIGOTRANSACCION', 11, 'tra:tra_codigo_transaccion', NULL, NULL),
('iServiPagosXML', 'Detail', 'ctl:TIPOTRANSACCION', 12, 'tra:tra_tipo_transaccion', NULL, NULL),
('iServiPagosXML', 'Detail', 'ctl:HORATRANSACCION', 13, 'tra:tra_hora', NULL, NULL),
('iServiPagosXML', 'Detail', 'ctl:CODIGOTRABAN', 14, 'tdet:trb_codigo_traban', NULL, NULL),
('iServiPagosXML', 'Detail', 'ctl:CUENTATRANSACCION', 15, 'tdet:det_cuenta', NULL, NULL),
('iServiPagosXML', 'Detail', 'ctl:CODIGOCONSULTA', 16, 'con:con_codigo_consulta', NULL, NULL),
('iServiPagosXML', 'Detail', 'ctl:TIPOCONSULTA', 17, 'con:con_tipo_consulta', NULL, NULL),
('iServiPagosXML', 'Detail', 'ctl:HORACONSULTA', 18, 'con:con_hora', NULL, NULL),
('iServiPagosXML', 'Detail', 'ctl:CONSULTA', 19, 'cdet:con_codigo_consulta', NULL, NULL),
('iServiPagosXML', 'Detail', 'ctl:CUENTACONSULTA', 20, 'cdet:det_cuenta', NULL, NULL);
-- Detail -> oServiPagosXML: the request's fields echoed for both layouts (the reply writes only its own), the answer, the consulta records.
INSERT INTO Tmappingfields (cestructura_origen, cestructura_destino, cnombre_destino, orden, campos_origen, clase, valor) VALUES
('Detail', 'oServiPagosXML', 'tra:tra_codigo_transaccion', 1, 'ctl:CODIGOTRANSACCION', NULL, NULL),
('Detail', 'oServiPagosXML', 'tra:tra_tipo_transaccion', 2, 'ctl:TIPOTRANSACCION', NULL, NULL),
('Detail', 'oServiPagosXML', 'tra:tra_fecha_proceso', 3, 'accountingdate', 'com.torravio.uci.channel.transform.mapping.DateTransform', NULL),
('Detail', 'oServiPagosXML', 'tra:tra_hora', 4, 'ctl:HORATRANSACCION', NULL, NULL),
('Detail', 'oServiPagosXML', 'tra:res_codigo_respuesta', 5, 'rsp:code', NULL, NULL),
('Detail', 'oServiPagosXML', 'tra:res_mensaje_respuesta', 6, 'rsp:userMessage', NULL, NULL),
('Detail', 'oServiPagosXML', 'con:con_codigo_consulta', 7, 'ctl:CODIGOCONSULTA', NULL, NULL),
('Detail', 'oServiPagosXML', 'con:con_tipo_consulta', 8, 'ctl:TIPOCONSULTA', NULL, NULL),
('Detail', 'oServiPagosXML', 'con:con_fecha_proceso', 9, 'accountingdate', 'com.torravio.uci.channel.transform.mapping.DateTransform', NULL),
('Detail', 'oServiPagosXML', 'con:con_hora', 10, 'ctl:HORACONSULTA', NULL, NULL),
('Detail', 'oServiPagosXML', 'con:res_codigo_respuesta', 11, 'rsp:code', NULL, NULL),
('Detail', 'oServiPagosXML', 'con:res_mensaje_respuesta', 12, 'rsp:userMessage', NULL, NULL),
('Detail', 'oServiPagosXML', 'tdet:det_cuenta', 13, 'ctl:CUENTATRANSACCION', NULL, NULL),
('Detail', 'oServiPagosXML', 'tdet:trb_codigo_traban', 14, 'ctl:CODIGOTRABAN', NULL, NULL),
('Detail', 'oServiPagosXML', 'cdet:det_cuenta', 15, 'ctl:CUENTACONSULTA', NULL, NULL),
('Detail', 'oServiPagosXML', 'cdet:con_codigo_consulta', 16, 'ctl:CONSULTA', NULL, NULL),
('Detail', 'oServiPagosXML', 'rule:SPagosXMLOutput', 17, 'subsystem', 'com.torravio.uci.channel.transform.mapping.spagos.SPagosXMLOutput', NULL);
-- Lookups: tra_tipo_transaccion-trb_codigo_traban, or con_tipo_consulta-con_codigo_consulta of the detail header.
INSERT INTO Tmappingtransactionchannel (ccanal, codigotransaccion, csubsistema, ctransaccion, versiontransaccion, tipotransaccion, cidioma, tipotransaccioncanal, detalle) VALUES
('SPX', 'TR-0101', '04', '2005', '01', 'F', 'ES', 'PAG', 'PAGO EN EFECTIVO Y CHEQUES'),
('SPX', 'XR-0101', '04', '2005', '01', 'F', 'ES', 'PAG', 'REVERSO DE PAGO EN EFECTIVO Y CHEQUES'),
('SPX', 'FR-0101', '04', '2005', '01', 'F', 'ES', 'PAG', 'PAGO REENVIADO EN EFECTIVO Y CHEQUES'),
('SPX', 'CO-7302', '04', '7302', '01', 'C', 'ES', 'CON', 'CONSULTA DE SALDO DE LIBRETA'),
('SPX', 'CO-7305', '04', '7305', '01', 'C', 'ES', 'CON', 'CONSULTA DE LIBRETA'),
('SPX', 'CO-7306', '04', '7306', '01', 'C', 'ES', 'CON', 'CONSULTA DE CLIENTE'),
('SPX', 'CO-7307', '04', '7307', '01', 'C', 'ES', 'CON', 'CONSULTA DE LIBRETA'),
('SPX', 'CO-7308', '04', '7308', '01', 'C', 'ES', 'CON', 'CONSULTA DE CLIENTE'),
('SPX', 'CO-7309', '04', '7309', '01', 'C', 'ES', 'CON', 'CAMBIO DE LIBRETA'),
('SPX', 'CO-7310', '04', '7310', '01', 'C', 'ES', 'CON', 'POSTEO DE LIBRETA');
-- Branch: office = the first 3 characters of det_cuenta, agency = age_codigo_agencia.
INSERT INTO Tchannelbranchmapper (ccanal, cpersona_compania, codigosucursal, codigooficina, csucursal, coficina) VALUES ('SPX', 2, '001', '015', 0, 15);
INSERT INTO Tmappingcurrencychannel (ccanal, codigomoneda, cmoneda) VALUES ('SPX', '1', 'USD');
INSERT INTO Tchannels (ccanal, fhasta, descripcion) VALUES ('SPX', TIMESTAMP '2999-12-31 00:00:00', 'SERVIPAGOS XML');

-- SIAF: plain fixed-width requests, answers and error answers of the transactions that Detail2Plain routes to SIAF.

INSERT INTO Tmessagestructure (cestructura, caracterdefin, formatofecha) VALUES
('SIAFVALPIN', NULL, 'ddMMyy'),
('SIAFLOGIN', NULL, 'ddMMyy'),
('SIAFCAMBIOPIN', NULL, 'ddMMyy'),
('SIAFPAGO', NULL, 'ddMMyy'),
('SIAFPINR', NULL, 'ddMMyy'),
('SIAFLOGINR', NULL, 'ddMMyy'),
('SIAFPAGOR', NULL, 'ddMMyy'),
('SIAFERROR', NULL, 'ddMMyy');

-- SIAFVALPIN: 108 characters
INSERT INTO Tmessagestructurefields (cestructura, cnombre, orden, posiciondeinicio, longitud, caracterrelleno, rellenoizquierda) VALUES
('SIAFVALPIN', 'NUMREF', 1, 1, 10, '0', '1'),
('SIAFVALPIN', 'TRANSAC', 2, 11, 4, '0', '1'),
('SIAFVALPIN', 'USUARIO', 3, 15, 8, ' ', '0'),
('SIAFVALPIN', 'OPERAD', 4, 23, 6, ' ', '0'),
('SIAFVALPIN', 'PLAZA', 5, 29, 3, '0', '1'),
('SIAFVALPIN', 'DIA', 6, 32, 2, '0', '1'),
('SIAFVALPIN', 'MES', 7, 34, 2, '0', '1'),
('SIAFVALPIN', 'AÑO', 8, 36, 2, '0', '1'),
('SIAFVALPIN', 'HORA', 9, 38, 6, '0', '1'),
('SIAFVALPIN', 'MSGID', 10, 44, 30, ' ', '0'),
('SIAFVALPIN', 'TARJETA', 11, 74, 35, ' ', '0');

-- SIAFLOGIN: 90 characters
INSERT INTO Tmessagestructurefields (cestructura, cnombre, orden, posiciondeinicio, longitud, caracterrelleno, rellenoizquierda) VALUES
('SIAFLOGIN', 'TRANSAC', 1, 1, 4, '0', '1'),
('SIAFLOGIN', 'LOGCANAL', 2, 5, 6, '0', '1'),
('SIAFLOGIN', 'BANCO', 3, 11, 1, ' ', '0'),
('SIAFLOGIN', 'USUARIO', 4, 12, 8, ' ', '0'),
('SIAFLOGIN', 'OPERAD', 5, 20, 6, ' ', '0'),
('SIAFLOGIN', 'I_DDTRX', 6, 26, 2, '0', '1'),
('SIAFLOGIN', 'I_MMTRX', 7, 28, 2, '0', '1'),
('SIAFLOGIN', 'I_AATRX', 8, 30, 4, '0', '1'),
('SIAFLOGIN', 'HORA', 9, 34, 6, '0', '1'),
('SIAFLOGIN', 'PLAZA', 10, 40, 3, '0', '1'),
('SIAFLOGIN', 'TARJETA', 11, 43, 35, ' ', '0'),
('SIAFLOGIN', 'RUC', 12, 78, 13, ' ', '0');

-- SIAFCAMBIOPIN: 127 characters
INSERT INTO Tmessagestructurefields (cestructura, cnombre, orden, posiciondeinicio, longitud, caracterrelleno, rellenoizquierda) VALUES
('SIAFCAMBIOPIN', 'NUMREF', 1, 1, 10, '0', '1'),
('SIAFCAMBIOPIN', 'TRANSAC', 2, 11, 4, '0', '1'),
('SIAFCAMBIOPIN', 'USUARIO', 3, 15, 8, ' ', '0'),
('SIAFCAMBIOPIN', 'OPERAD', 4, 23, 6, ' ', '0'),
('SIAFCAMBIOPIN', 'DIA', 5, 29, 2, '0', '1'),
('SIAFCAMBIOPIN', 'MES', 6, 31, 2, '0', '1'),
('SIAFCAMBIOPIN', 'AÑO', 7, 33, 2, '0', '1'),
('SIAFCAMBIOPIN', 'DIAEMI', 8, 35, 2, '0', '1'),
('SIAFCAMBIOPIN', 'MESEMI', 9, 37, 2, '0', '1'),
('SIAFCAMBIOPIN', 'AÑOEMI', 10, 39, 2, '0', '1'),
('SIAFCAMBIOPIN', 'HORA', 11, 41, 6, '0', '1'),
('SIAFCAMBIOPIN', 'TARJETA', 12, 47, 35, ' ', '0'),
('SIAFCAMBIOPIN', 'PINBLKCLAVENUEVA', 13, 82, 16, ' ', '0'),
('SIAFCAMBIOPIN', 'MSGID', 14, 98, 30, ' ', '0');

-- SIAFPAGO: 115 characters
INSERT INTO Tmessagestructurefields (cestructura, cnombre, orden, posiciondeinicio, longitud, caracterrelleno, rellenoizquierda) VALUES
('SIAFPAGO', 'SECUEN', 1, 1, 10, '0', '1'),
('SIAFPAGO', 'TRANSAC', 2, 11, 4, '0', '1'),
('SIAFPAGO', 'BANCO', 3, 15, 1, ' ', '0'),
('SIAFPAGO', 'OPERAD', 4, 16, 6, ' ', '0'),
('SIAFPAGO', 'PLAZA', 5, 22, 3, '0', '1'),
('SIAFPAGO', 'DIA', 6, 25, 2, '0', '1'),
('SIAFPAGO', 'MES', 7, 27, 2, '0', '1'),
('SIAFPAGO', 'AÑO', 8, 29, 2, '0', '1'),
('SIAFPAGO', 'HORA', 9, 31, 6, '0', '1'),
('SIAFPAGO', 'SECUENCIA', 10, 37, 8, '0', '1'),
('SIAFPAGO', 'REFERENCIA', 11, 45, 10, '0', '1'),
('SIAFPAGO', 'MODO1', 12, 55, 1, '0', '1'),
('SIAFPAGO', 'MODO2', 13, 56, 1, '0', '1'),
('SIAFPAGO', 'TARJETA', 14, 57, 19, ' ', '0'),
('SIAFPAGO', 'IMPORTE', 15, 76, 14, '0', '1'),
('SIAFPAGO', 'CUOTAS', 16, 90, 2, '0', '1'),
('SIAFPAGO', 'AUTORIZACION', 17, 92, 10, '0', '1'),
('SIAFPAGO', 'FECHAPAGO', 18, 102, 6, '0', '1'),
('SIAFPAGO', 'FECHAVENCE', 19, 108, 8, '0', '1');

-- SIAFPINR: 43 characters
INSERT INTO Tmessagestructurefields (cestructura, cnombre, orden, posiciondeinicio, longitud, caracterrelleno, rellenoizquierda) VALUES
('SIAFPINR', 'NUMREF', 1, 1, 10, '0', '1'),
('SIAFPINR', 'CODRESP', 2, 11, 4, '0', '1'),
('SIAFPINR', 'LOG', 3, 15, 16, ' ', '0'),
('SIAFPINR', 'FECHA', 4, 31, 6, '0', '1'),
('SIAFPINR', 'HORA', 5, 37, 6, '0', '1'),
('SIAFPINR', 'CODIGO', 6, 43, 1, ' ', '0');

-- SIAFLOGINR: 83 characters
INSERT INTO Tmessagestructurefields (cestructura, cnombre, orden, posiciondeinicio, longitud, caracterrelleno, rellenoizquierda) VALUES
('SIAFLOGINR', 'NUMREF', 1, 1, 10, '0', '1'),
('SIAFLOGINR', 'CODRESP', 2, 11, 4, '0', '1'),
('SIAFLOGINR', 'LOG', 3, 15, 16, ' ', '0'),
('SIAFLOGINR', 'FECHA', 4, 31, 6, '0', '1'),
('SIAFLOGINR', 'HORA', 5, 37, 6, '0', '1'),
('SIAFLOGINR', 'CODIGO', 6, 43, 1, ' ', '0'),
('SIAFLOGINR', 'NOMBRE', 7, 44, 40, ' ', '0');

-- SIAFPAGOR: 80 characters; the SIAF answers section below adds the fields after them
INSERT INTO Tmessagestructurefields (cestructura, cnombre, orden, posiciondeinicio, longitud, caracterrelleno, rellenoizquierda) VALUES
('SIAFPAGOR', 'NUMREF', 1, 1, 10, '0', '1'),
('SIAFPAGOR', 'CODRESP', 2, 11, 4, '0', '1'),
('SIAFPAGOR', 'LOG', 3, 15, 16, ' ', '0'),
('SIAFPAGOR', 'FECHA', 4, 31, 6, '0', '1'),
('SIAFPAGOR', 'HORA', 5, 37, 6, '0', '1'),
('SIAFPAGOR', 'MONTOCARGO', 6, 43, 14, '0', '1'),
('SIAFPAGOR', 'MONTOABONO', 7, 57, 14, '0', '1'),
('SIAFPAGOR', 'AUTORIZACION', 8, 71, 10, '0', '1');

-- SIAFERROR: at least 14 characters
INSERT INTO Tmessagestructurefields (cestructura, cnombre, orden, posiciondeinicio, longitud, caracterrelleno, rellenoizquierda) VALUES
('SIAFERROR', 'NUMREF', 1, 1, 10, '0', '1'),
('SIAFERROR', 'CODRESP', 2, 11, 4, '0', '1'),
('SIAFERROR', 'DATA', 3, 15, -1, NULL, NULL);

-- Rules Detail -> SIAF request, by orden: OPERAD, MES/AÑO, MESEMI/AÑOEMI, I_DDTRX/I_MMTRX, SECUEN and PINBLKCLAVENUEVA are written by the rule before them.

INSERT INTO Tmappingfields (cestructura_origen, cestructura_destino, cnombre_destino, orden, campos_origen, clase, valor) VALUES
('Detail', 'SIAFVALPIN', 'NUMREF', 1, NULL, 'com.torravio.uci.channel.transform.mapping.siaf.ReferenceNumberSequence', NULL),
('Detail', 'SIAFVALPIN', 'TRANSAC', 2, 'transaction', 'com.torravio.uci.channel.transform.mapping.siaf.SiafTransaction', NULL),
('Detail', 'SIAFVALPIN', 'USUARIO', 3, 'user', 'com.torravio.uci.channel.transform.mapping.siaf.GetSiafUser', NULL),
('Detail', 'SIAFVALPIN', 'PLAZA', 5, NULL, 'com.torravio.uci.channel.transform.mapping.siaf.SetPlaza', NULL),
('Detail', 'SIAFVALPIN', 'DIA', 6, NULL, 'com.torravio.uci.channel.transform.mapping.siaf.DayTransform', NULL),
('Detail', 'SIAFVALPIN', 'HORA', 9, NULL, 'com.torravio.uci.channel.transform.mapping.siaf.TimeTransformHHmmss', NULL),
('Detail', 'SIAFVALPIN', 'MSGID', 10, 'messageid', 'com.torravio.uci.channel.transform.mapping.siaf.MessageIdTransform', NULL),
('Detail', 'SIAFVALPIN', 'TARJETA', 11, 'ctl:TARJETA', 'com.torravio.uci.channel.transform.mapping.siaf.ValidatePin', NULL);

INSERT INTO Tmappingfields (cestructura_origen, cestructura_destino, cnombre_destino, orden, campos_origen, clase, valor) VALUES
('Detail', 'SIAFLOGIN', 'TRANSAC', 1, 'transaction', 'com.torravio.uci.channel.transform.mapping.siaf.SiafTransaction', NULL),
('Detail', 'SIAFLOGIN', 'LOGCANAL', 2, 'ctl:LOGCANAL', 'com.torravio.uci.channel.transform.mapping.siaf.LogCanalSequence', NULL),
('Detail', 'SIAFLOGIN', 'BANCO', 3, NULL, 'com.torravio.uci.channel.transform.mapping.siaf.SetBankTransform', NULL),
('Detail', 'SIAFLOGIN', 'USUARIO', 4, 'user', 'com.torravio.uci.channel.transform.mapping.siaf.GetSiafUser', NULL),
('Detail', 'SIAFLOGIN', 'I_AATRX', 8, NULL, 'com.torravio.uci.channel.transform.mapping.siaf.YearTransform', NULL),
('Detail', 'SIAFLOGIN', 'HORA', 9, NULL, 'com.torravio.uci.channel.transform.mapping.siaf.TimeTransformHHmmss', NULL),
('Detail', 'SIAFLOGIN', 'PLAZA', 10, NULL, 'com.torravio.uci.channel.transform.mapping.siaf.SetPlaza', NULL),
('Detail', 'SIAFLOGIN', 'TARJETA', 11, 'ctl:TARJETA', 'com.torravio.uci.channel.transform.mapping.siaf.LoginHB', NULL),
('Detail', 'SIAFLOGIN', 'RUC', 12, 'ctl:RUC', NULL, NULL);

INSERT INTO Tmappingfields (cestructura_origen, cestructura_destino, cnombre_destino, orden, campos_origen, clase, valor) VALUES
('Detail', 'SIAFCAMBIOPIN', 'NUMREF', 1, NULL, 'com.torravio.uci.channel.transform.mapping.siaf.ReferenceNumberSequence', NULL),
('Detail', 'SIAFCAMBIOPIN', 'TRANSAC', 2, 'transaction', 'com.torravio.uci.channel.transform.mapping.siaf.SiafTransaction', NULL),
('Detail', 'SIAFCAMBIOPIN', 'USUARIO', 3, 'user', 'com.torravio.uci.channel.transform.mapping.siaf.GetSiafUser', NULL),
('Detail', 'SIAFCAMBIOPIN', 'DIA', 5, NULL, 'com.torravio.uci.channel.transform.mapping.siaf.DayTransform', NULL),
('Detail', 'SIAFCAMBIOPIN', 'DIAEMI', 8, NULL, 'com.torravio.uci.channel.transform.mapping.siaf.DayEMITransform', NULL),
('Detail', 'SIAFCAMBIOPIN', 'HORA', 11, NULL, 'com.torravio.uci.channel.transform.mapping.siaf.TimeTransformHHmmss', NULL),
('Detail', 'SIAFCAMBIOPIN', 'TARJETA', 12, 'ctl:TARJETA', 'com.torravio.uci.channel.transform.mapping.siaf.ChangePin', NULL),
('Detail', 'SIAFCAMBIOPIN', 'MSGID', 14, 'messageid', 'com.torravio.uci.channel.transform.mapping.siaf.MessageIdTransform', NULL);

INSERT INTO Tmappingfields (cestructura_origen, cestructura_destino, cnombre_destino, orden, campos_origen, clase, valor) VALUES
('Detail', 'SIAFPAGO', 'TRANSAC', 2, 'transaction', 'com.torravio.uci.channel.transform.mapping.siaf.SiafTransaction', NULL),
('Detail', 'SIAFPAGO', 'BANCO', 3, NULL, 'com.torravio.uci.channel.transform.mapping.siaf.SetBankTransform', NULL),
('Detail', 'SIAFPAGO', 'OPERAD', 4, 'user', 'com.torravio.uci.channel.transform.mapping.siaf.OperadorTransform', NULL),
('Detail', 'SIAFPAGO', 'PLAZA', 5, NULL, 'com.torravio.uci.channel.transform.mapping.siaf.SetPlaza', NULL),
('Detail', 'SIAFPAGO', 'DIA', 6, NULL, 'com.torravio.uci.channel.transform.mapping.siaf.DayTransform', NULL),
('Detail', 'SIAFPAGO', 'HORA', 9, NULL, 'com.torravio.uci.channel.transform.mapping.siaf.TimeTransformHHmmss', NULL),
('Detail', 'SIAFPAGO', 'SECUENCIA', 10, NULL, 'com.torravio.uci.channel.transform.mapping.siaf.Sequence', NULL),
('Detail', 'SIAFPAGO', 'REFERENCIA', 11, NULL, 'com.torravio.uci.channel.transform.mapping.siaf.ReferenceforExchange', NULL),
('Detail', 'SIAFPAGO', 'MODO1', 12, NULL, 'com.torravio.uci.channel.transform.mapping.siaf.Modo1Transform', NULL),
('Detail', 'SIAFPAGO', 'MODO2', 13, NULL, 'com.torravio.uci.channel.transform.mapping.siaf.Modo2Transform', NULL),
('Detail', 'SIAFPAGO', 'TARJETA', 14, 'ctl:TARJETA', 'com.torravio.uci.channel.transform.mapping.siaf.CardTransform', NULL),
('Detail', 'SIAFPAGO', 'IMPORTE', 15, 'fin:1:VALOR', 'com.torravio.uci.channel.transform.mapping.siaf.ImporteTransform', NULL),
('Detail', 'SIAFPAGO', 'CUOTAS', 16, 'ctl:CUOTAS', 'com.torravio.uci.channel.transform.mapping.siaf.IntegerTransform', NULL),
('Detail', 'SIAFPAGO', 'AUTORIZACION', 17, 'ctl:AUTORIZACION', 'com.torravio.uci.channel.transform.mapping.siaf.AuthorizerCodeTransform', NULL),
('Detail', 'SIAFPAGO', 'FECHAPAGO', 18, 'ctl:FECHAPAGO', 'com.torravio.uci.channel.transform.mapping.siaf.DateTransformPayFormat', NULL),
('Detail', 'SIAFPAGO', 'FECHAVENCE', 19, 'ctl:FECHAVENCIMIENTO', 'com.torravio.uci.channel.transform.mapping.siaf.DateSiafTransform', NULL);

-- Answers -> Detail: the code; a payment answer's code must be 0000 (the rest of its rules are in the SIAF answers section below); an error answer's text comes from DATA.
INSERT INTO Tmappingfields (cestructura_origen, cestructura_destino, cnombre_destino, orden, campos_origen, clase, valor) VALUES
('SIAFPINR', 'Detail', 'rsp:code', 1, 'CODRESP', NULL, NULL),
('SIAFLOGINR', 'Detail', 'rsp:code', 1, 'CODRESP', NULL, NULL),
('SIAFPAGOR', 'Detail', 'rsp:code', 1, 'CODRESP', 'com.torravio.uci.channel.transform.mapping.siaf.ResponseMessage', NULL),
('SIAFERROR', 'Detail', 'rsp:code', 1, 'CODRESP', 'com.torravio.uci.channel.transform.mapping.siaf.SetResponseReverse', NULL);

-- Routing of company 2, subsystem 04: 2070 home-banking login (with or without RUC), 2071 PIN validation, 2072 PIN change, 2076 payment.
INSERT INTO Troutingtransactions (cpersona_compania, csubsistema, ctransaccion, versiontransaccion, tipotransaccion, cestructura_request, cestructura_response, cestructura_errorresponse) VALUES
(2, '04', '2070', '01', 'N', 'SIAFLOGIN', 'SIAFLOGINR', 'SIAFERROR'),
(2, '04', '2071', '01', 'N', 'SIAFVALPIN', 'SIAFPINR', 'SIAFERROR'),
(2, '04', '2072', '01', 'N', 'SIAFCAMBIOPIN', 'SIAFPINR', 'SIAFERROR'),
(2, '04', '2076', '01', 'N', 'SIAFPAGO', 'SIAFPAGOR', 'SIAFERROR');

-- SiafTransaction: subsystem+transaction+version of the channel -> SIAF transaction code.
INSERT INTO Tmappingvalue (cestructura_origen, cestructura_destino, cnombre_origen, valor_origen, ccanal, valor_destino) VALUES
('Detail', 'SIAFLOGIN', 'transaction', '04207001', 'WEB', '1500'),
('Detail', 'SIAFVALPIN', 'transaction', '04207101', 'WEB', '1501'),
('Detail', 'SIAFCAMBIOPIN', 'transaction', '04207201', 'WEB', '1502'),
('Detail', 'SIAFPAGO', 'transaction', '04207601', 'VEN', '3010');

-- GetSiafUser: the home-banking user HBSIAF is SIAF user SF0042 (operator 0042).
INSERT INTO Tusermapping (codigocaja, codigousuario, fhasta, cusuario) VALUES ('0', 'SF0042', TIMESTAMP '2999-12-31 00:00:00', 'HBSIAF');

-- SetPlaza: office 25 of branch 0 lies on transit route R025, plaza 101.
INSERT INTO TOFICINASSUCURSAL (COFICINA, CSUCURSAL, RUTATRANSITO) VALUES ('25', '0', 'R025');
INSERT INTO TRUTATRANSITO (RUTATRANSITO, CCODIGOPLAZA) VALUES ('R025', 101);

-- SIAF answers: the payment answer's fields after the first 80 characters (in the SIAF section above), its rules to the Detail and their value-mapping rows.

-- SIAFPAGOR: 261 characters
INSERT INTO Tmessagestructurefields (cestructura, cnombre, orden, posiciondeinicio, longitud, caracterrelleno, rellenoizquierda) VALUES
('SIAFPAGOR', 'MONTOPAGADO', 9, 81, 14, '0', '1'),
('SIAFPAGOR', 'IMPORTECONVERSION', 10, 95, 14, '0', '1'),
('SIAFPAGOR', 'MONEDA', 11, 109, 3, '0', '1'),
('SIAFPAGOR', 'CUENTA', 12, 112, 13, '0', '1'),
('SIAFPAGOR', 'TIPOCAMBIO', 13, 125, 14, '0', '1'),
('SIAFPAGOR', 'COTIZACION', 14, 139, 10, '0', '1'),
('SIAFPAGOR', 'FACTOR', 15, 149, 10, '0', '1'),
('SIAFPAGOR', 'TASA', 16, 159, 6, '0', '1'),
('SIAFPAGOR', 'FECHACORTE', 17, 165, 8, '0', '1'),
('SIAFPAGOR', 'TIPOPAGO', 18, 173, 1, ' ', '0'),
('SIAFPAGOR', 'ESTADO', 19, 174, 5, ' ', '0'),
('SIAFPAGOR', 'TUC', 20, 179, 12, '0', '1'),
('SIAFPAGOR', 'CODIGO', 21, 191, 1, ' ', '0'),
('SIAFPAGOR', 'NOMBRE', 22, 192, 30, ' ', '0'),
('SIAFPAGOR', 'MENSAJE', 23, 222, 40, ' ', '0');

-- Payment answer -> Detail (rsp:code, orden 1, in the SIAF section above). FitTransaction also writes transaction and version, AmountMapping fin:1:VALOR,
-- ImportMapping ctl:IMPORTE_CARGO, CurrencyMapping fin:1 and fin:2 MONEDAORIGINAL, CodeResponse ctl:CODIGO.
INSERT INTO Tmappingfields (cestructura_origen, cestructura_destino, cnombre_destino, orden, campos_origen, clase, valor) VALUES
('SIAFPAGOR', 'Detail', 'subsystem', 2, 'LOG', 'com.torravio.uci.channel.transform.mapping.siaf.FitTransaction', NULL),
('SIAFPAGOR', 'Detail', 'ctl:FECHA', 3, 'FECHA', 'com.torravio.uci.channel.transform.mapping.siaf.DateTransformOut', NULL),
('SIAFPAGOR', 'Detail', 'ctl:HORA', 4, 'HORA', 'com.torravio.uci.channel.transform.mapping.siaf.HourTransformOut', NULL),
('SIAFPAGOR', 'Detail', 'ctl:MONTOABONO', 5, 'MONTOABONO,MONTOCARGO', 'com.torravio.uci.channel.transform.mapping.siaf.AmountMapping', NULL),
('SIAFPAGOR', 'Detail', 'ctl:MONTOCARGO', 6, 'MONTOCARGO', 'com.torravio.uci.channel.transform.mapping.siaf.AmountTransform', NULL),
('SIAFPAGOR', 'Detail', 'ctl:MONTOPAGADO', 7, 'MONTOPAGADO,IMPORTECONVERSION', 'com.torravio.uci.channel.transform.mapping.siaf.ImportMapping', NULL),
('SIAFPAGOR', 'Detail', 'ctl:MONEDA', 8, 'MONEDA', 'com.torravio.uci.channel.transform.mapping.siaf.CurrencyMapping', NULL),
('SIAFPAGOR', 'Detail', 'ctl:DESCRIPCIONMONEDA', 9, 'CUENTA', 'com.torravio.uci.channel.transform.mapping.siaf.CurrencyDescription', NULL),
('SIAFPAGOR', 'Detail', 'ctl:TIPOCAMBIO', 10, 'TIPOCAMBIO', 'com.torravio.uci.channel.transform.mapping.siaf.ExchangeRate', NULL),
('SIAFPAGOR', 'Detail', 'ctl:COTIZACION', 11, 'COTIZACION', 'com.torravio.uci.channel.transform.mapping.siaf.ExchangeField', NULL),
('SIAFPAGOR', 'Detail', 'ctl:FACTOR', 12, 'FACTOR', 'com.torravio.uci.channel.transform.mapping.siaf.FormatExchangeField', NULL),
('SIAFPAGOR', 'Detail', 'ctl:TASA', 13, 'TASA', 'com.torravio.uci.channel.transform.mapping.siaf.Format4DecimalsTransform', NULL),
('SIAFPAGOR', 'Detail', 'ctl:FECHACORTE', 14, 'FECHACORTE', 'com.torravio.uci.channel.transform.mapping.siaf.DayTransformOut', NULL),
('SIAFPAGOR', 'Detail', 'ctl:TIPOPAGO', 15, 'TIPOPAGO', 'com.torravio.uci.channel.transform.mapping.siaf.ValidationMapping', NULL),
('SIAFPAGOR', 'Detail', 'ctl:ESTADO', 16, 'ESTADO', 'com.torravio.uci.channel.transform.mapping.siaf.LoanTransform', NULL),
('SIAFPAGOR', 'Detail', 'ctl:TUC', 17, 'TUC', 'com.torravio.uci.channel.transform.mapping.siaf.FormatTUC', NULL),
('SIAFPAGOR', 'Detail', 'ctl:RESPUESTA', 18, 'CODIGO', 'com.torravio.uci.channel.transform.mapping.siaf.CodeResponse', NULL),
('SIAFPAGOR', 'Detail', 'ctl:NOMBRE', 19, 'NOMBRE', 'com.torravio.uci.channel.transform.mapping.siaf.TextTransform', NULL),
('SIAFPAGOR', 'Detail', 'ctl:MENSAJE', 20, 'MENSAJE', 'com.torravio.uci.channel.transform.mapping.siaf.MessageTransform', NULL);

-- FitTransaction (WEB): SIAF transaction at LOG 13-16 -> subsystem+transaction+version; 3010 local payment, 3011 payment with exchange.
-- CurrencyMapping and ValidationMapping (the request's channel, VEN); CurrencyDescription (WEB): account characters 4-5.
INSERT INTO Tmappingvalue (cestructura_origen, cestructura_destino, cnombre_origen, valor_origen, ccanal, valor_destino) VALUES
('SIAFPAGOR', 'Detail', 'LOG', '3010', 'WEB', '04207601'),
('SIAFPAGOR', 'Detail', 'LOG', '3011', 'WEB', '04207602'),
('SIAFPAGOR', 'Detail', 'MONEDA', '840', 'VEN', 'USD'),
('SIAFPAGOR', 'Detail', 'MONEDA', '978', 'VEN', 'EUR'),
('SIAFPAGOR', 'Detail', 'CUENTA', '01', 'WEB', 'DOLARES'),
('SIAFPAGOR', 'Detail', 'TIPOPAGO', 'T', 'VEN', 'TOTAL'),
('SIAFPAGOR', 'Detail', 'TIPOPAGO', 'M', 'VEN', 'MINIMO');

-- Plain flows through Detail2Plain (subsystems 91 to 94): a batch record, a SWIFT request and its answer, an Austro answer, an ATM request.
INSERT INTO Tmessagestructure (cestructura, caracterdefin, formatofecha) VALUES
('LOTE_REG', NULL, 'yyyyMMdd'),
('SWIFT_REQ', NULL, 'yyyy-MM-dd'),
('SWIFT_RESP', NULL, 'yyMMdd'),
('AUSTRO_RESP', NULL, 'yyyyMMdd'),
('ATM_REQ', NULL, 'yyyyMMdd');

INSERT INTO Troutingtransactions (cpersona_compania, csubsistema, ctransaccion, versiontransaccion, tipotransaccion, cestructura_request, cestructura_response, cestructura_errorresponse) VALUES
(2, '91', '9101', '01', 'N', NULL, 'LOTE_REG', NULL),
(2, '92', '9201', '01', 'N', 'SWIFT_REQ', 'SWIFT_RESP', NULL),
(2, '94', '9401', '01', 'N', NULL, 'AUSTRO_RESP', NULL),
(2, '93', '9301', '01', 'N', NULL, 'ATM_REQ', NULL);

-- Batch record: the employer's RUC, the payment date, the person's identification, name and location (province, city, parish).
INSERT INTO Tmessagestructurefields (cestructura, cnombre, orden, posiciondeinicio, longitud, caracterrelleno, rellenoizquierda) VALUES
('LOTE_REG', 'RUC_EMPRESA', 1, 1, 13, ' ', NULL),
('LOTE_REG', 'FECHA', 2, 14, 8, ' ', NULL),
('LOTE_REG', 'identific_tip', 3, 22, 1, ' ', NULL),
('LOTE_REG', 'identific_nro', 4, 23, 13, ' ', NULL),
('LOTE_REG', 'identific_add', 5, 36, 10, ' ', NULL),
('LOTE_REG', 'NOMBRE', 6, 46, 30, ' ', NULL),
('LOTE_REG', 'UBICACION', 7, 76, 6, ' ', NULL);

INSERT INTO Tmappingfields (cestructura_origen, cestructura_destino, cnombre_destino, orden, campos_origen, clase, valor) VALUES
('LOTE_REG', 'Detail', 'messageid', 1, NULL, 'com.torravio.uci.channel.transform.RequestDataTransform', NULL),
('LOTE_REG', 'Detail', 'ctl:EMPRESA', 2, 'RUC_EMPRESA', 'com.torravio.uci.channel.transform.mapping.lote.ReturnEnployerCperson', NULL),
('LOTE_REG', 'Detail', 'ctl:FECHAPAGO', 3, 'FECHA', 'com.torravio.uci.channel.transform.mapping.lote.DateTransform', NULL),
('LOTE_REG', 'Detail', 'ctl:NOMBRE', 4, 'NOMBRE', 'com.torravio.uci.channel.transform.mapping.lote.DeleteBlankSpaces', NULL),
('LOTE_REG', 'Detail', 'ctl:STATE', 5, 'UBICACION', 'com.torravio.uci.channel.transform.mapping.lote.SetState', NULL),
('LOTE_REG', 'Detail', 'ctl:CITY', 6, 'UBICACION', 'com.torravio.uci.channel.transform.mapping.lote.SetCity', NULL),
('LOTE_REG', 'Detail', 'ctl:SUBURB', 7, 'UBICACION', 'com.torravio.uci.channel.transform.mapping.lote.SetSuburb', NULL),
-- SetIdentified writes the {TPERSONASBOLETINADAS} record itself; its empty answer goes to a name the Detail leaves out.
('LOTE_REG', 'Detail', 'identified', 8, 'identific_tip', 'com.torravio.uci.channel.transform.mapping.lote.SetIdentified', NULL);

-- The employer whose RUC the batch carries.
INSERT INTO Tperson (cpersona, fhasta, identificacion) VALUES (9001, TIMESTAMP '2999-12-31 00:00:00', '1790012345001');

-- SWIFT request: tags as fixed values, each line break part of the tag that follows it; 32A as SWIFT writes it (yyMMdd, currency, amount with a decimal comma).
INSERT INTO Tmessagestructurefields (cestructura, cnombre, orden, posiciondeinicio, longitud, caracterrelleno, rellenoizquierda) VALUES
('SWIFT_REQ', 'T20', 1, NULL, 4, NULL, NULL),
('SWIFT_REQ', 'F20', 2, NULL, -1, NULL, NULL),
('SWIFT_REQ', 'T32A', 3, NULL, 6, NULL, NULL),
('SWIFT_REQ', 'F32A_FECHA', 4, NULL, 6, NULL, NULL),
('SWIFT_REQ', 'F32A_MONEDA', 5, NULL, 3, ' ', NULL),
('SWIFT_REQ', 'F32A_MONTO', 6, NULL, -1, NULL, NULL),
('SWIFT_REQ', 'T50K', 7, NULL, 6, NULL, NULL),
('SWIFT_REQ', 'F50K', 8, NULL, -1, NULL, NULL),
('SWIFT_REQ', 'T59', 9, NULL, 5, NULL, NULL),
('SWIFT_REQ', 'F59', 10, NULL, -1, NULL, NULL),
('SWIFT_REQ', 'T70', 11, NULL, 5, NULL, NULL),
('SWIFT_REQ', 'F70', 12, NULL, -1, NULL, NULL);

INSERT INTO Tmappingfields (cestructura_origen, cestructura_destino, cnombre_destino, orden, campos_origen, clase, valor) VALUES
('Detail', 'SWIFT_REQ', 'T20', 1, NULL, NULL, ':20:'),
('Detail', 'SWIFT_REQ', 'F20', 2, 'ctl:REFERENCIA', NULL, NULL),
('Detail', 'SWIFT_REQ', 'T32A', 3, NULL, NULL, CHAR(10) || ':32A:'),
('Detail', 'SWIFT_REQ', 'F32A_FECHA', 4, 'ctl:FECHAVALOR', NULL, NULL),
('Detail', 'SWIFT_REQ', 'F32A_MONEDA', 5, 'ctl:MONEDA', NULL, NULL),
('Detail', 'SWIFT_REQ', 'F32A_MONTO', 6, 'fin:0:VALOR', NULL, NULL),
('Detail', 'SWIFT_REQ', 'T50K', 7, NULL, NULL, CHAR(10) || ':50K:'),
('Detail', 'SWIFT_REQ', 'F50K', 8, 'ctl:ORDENANTE', 'com.torravio.uci.channel.transform.swift.SwiftEnterCharacter', NULL),
('Detail', 'SWIFT_REQ', 'T59', 9, NULL, NULL, CHAR(10) || ':59:'),
('Detail', 'SWIFT_REQ', 'F59', 10, 'ctl:BENEFICIARIO', 'com.torravio.uci.channel.transform.swift.SwiftEnterCharacter', NULL),
('Detail', 'SWIFT_REQ', 'T70', 11, NULL, NULL, CHAR(10) || ':70:'),
('Detail', 'SWIFT_REQ', 'F70', 12, 'ctl:DETALLE', 'com.torravio.uci.channel.transform.swift.SwiftAddress', NULL);

-- SWIFT answer: the reference and 32A; the converters bring date, currency and amount into the Detail's forms.
INSERT INTO Tmessagestructurefields (cestructura, cnombre, orden, posiciondeinicio, longitud, caracterrelleno, rellenoizquierda) VALUES
('SWIFT_RESP', 'T20', 1, 1, 4, NULL, NULL),
('SWIFT_RESP', 'F20', 2, 5, 16, ' ', NULL),
('SWIFT_RESP', 'T32A', 3, 21, 6, NULL, NULL),
('SWIFT_RESP', 'F32A_FECHA', 4, 27, 6, NULL, NULL),
('SWIFT_RESP', 'F32A_MONEDA', 5, 33, 3, ' ', NULL),
('SWIFT_RESP', 'F32A_MONTO', 6, 36, -1, NULL, NULL);

INSERT INTO Tmappingfields (cestructura_origen, cestructura_destino, cnombre_destino, orden, campos_origen, clase, valor) VALUES
('SWIFT_RESP', 'Detail', 'ctl:FECHAVALOR', 1, 'F32A_FECHA', 'com.torravio.uci.channel.transform.SWFDateTransform', NULL),
('SWIFT_RESP', 'Detail', 'ctl:MONEDA', 2, 'F32A_MONEDA', 'com.torravio.uci.channel.transform.CurrencyValidator', NULL),
('SWIFT_RESP', 'Detail', 'fin:0:VALOR', 3, 'F32A_MONTO', 'com.torravio.uci.channel.transform.NumberValidator', NULL);

-- Austro's answer to a customer query: code, identification type (C, R), identification, name, reference.
INSERT INTO Tmessagestructurefields (cestructura, cnombre, orden, posiciondeinicio, longitud, caracterrelleno, rellenoizquierda) VALUES
('AUSTRO_RESP', 'CODIGO', 1, 1, 4, '0', '1'),
('AUSTRO_RESP', 'TIPOID', 2, 5, 1, ' ', NULL),
('AUSTRO_RESP', 'IDENTIFICACION', 3, 6, 13, ' ', NULL),
('AUSTRO_RESP', 'NOMBRE', 4, 19, 30, ' ', NULL),
('AUSTRO_RESP', 'REFERENCIA', 5, 49, 12, ' ', NULL);

INSERT INTO Tmappingfields (cestructura_origen, cestructura_destino, cnombre_destino, orden, campos_origen, clase, valor) VALUES
('AUSTRO_RESP', 'Detail', 'ctl:REFERENCIA', 1, 'REFERENCIA', 'com.torravio.uci.channel.transform.RequestDataTransformAuxiliar', NULL),
('AUSTRO_RESP', 'Detail', 'ctl:CODIGO', 2, 'CODIGO', NULL, NULL),
('AUSTRO_RESP', 'Detail', 'ctl:TIPOID', 3, 'TIPOID', 'com.torravio.uci.channel.transform.mapping.austro.IdTypeTransform', NULL),
('AUSTRO_RESP', 'Detail', 'ctl:IDENTIFICACION', 4, 'IDENTIFICACION', 'com.torravio.uci.channel.transform.mapping.lote.DeleteBlankSpaces', NULL),
('AUSTRO_RESP', 'Detail', 'ctl:NOMBRE', 5, 'NOMBRE', 'com.torravio.uci.channel.transform.mapping.lote.DeleteBlankSpaces', NULL);

-- ATM request: the operation key buffer, track 2, amount in cents, PIN, account type, sequence.
INSERT INTO Tmessagestructurefields (cestructura, cnombre, orden, posiciondeinicio, longitud, caracterrelleno, rellenoizquierda) VALUES
('ATM_REQ', 'KEYBUFFER', 1, 1, 4, ' ', NULL),
('ATM_REQ', 'TRACK2', 2, 5, 37, ' ', NULL),
('ATM_REQ', 'MONTO', 3, 42, 12, '0', '1'),
('ATM_REQ', 'PIN', 4, 54, 8, '0', '1'),
('ATM_REQ', 'TIPOCUENTA', 5, 62, 2, ' ', NULL),
('ATM_REQ', 'SECUENCIA', 6, 64, 8, ' ', '1');

INSERT INTO Tmappingfields (cestructura_origen, cestructura_destino, cnombre_destino, orden, campos_origen, clase, valor) VALUES
('ATM_REQ', 'Detail', 'ctl:SECUENCIA', 1, 'SECUENCIA', 'com.torravio.uci.channel.transform.RequestDataTransformHeader', NULL),
('ATM_REQ', 'Detail', 'transaction', 2, 'KEYBUFFER', 'com.torravio.uci.channel.mapping.atm.OperationKeyBufferToFit', NULL),
('ATM_REQ', 'Detail', 'fin:0:VALOR', 3, 'MONTO', 'com.torravio.uci.channel.transform.mapping.CharacterTransform', NULL),
('ATM_REQ', 'Detail', 'ctl:PIN', 4, 'PIN', 'com.torravio.uci.channel.transform.mapping.PinTransform', NULL),
('ATM_REQ', 'Detail', 'ctl:TIPOCUENTA', 5, 'TIPOCUENTA', 'com.torravio.uci.channel.mapping.ValueMapping', NULL);

-- ATM lookups (channel ATM9): the issuer BIN, the key buffer BAAA for the issuer role, devices, terminal, ATM.
INSERT INTO Ttransmitterbin (bin, ccanal_salida) VALUES (941701, 'PC');
INSERT INTO Tmappingtransactionchannel (ccanal, codigotransaccion, csubsistema, ctransaccion, versiontransaccion, tipotransaccion, cidioma, tipotransaccioncanal, detalle) VALUES
('ATM9', 'BAAA-E', '04', '2001', '01', 'N', 'ES', 'RET', 'RETIRO ATM');
INSERT INTO Tdevice (ccanal, cdispositivo, cterminal) VALUES ('ATM9', 'ATM9001', 'ATM9T01'), ('ATM9', 'ATM9002', 'ATM9T01');
INSERT INTO Terminal (cterminal, fhasta, cpersona_compania, csucursal, coficina, ipaddress, carea) VALUES
('ATM9T01', TIMESTAMP '2999-12-31 00:00:00', 2, 1, 10, '10.9.0.1', 'ATM');
-- Device ATM9002 has no ATM row.
INSERT INTO Tatminfo (ccanal, cdispositivo, cusuario, fcontable, cmoneda) VALUES ('ATM9', 'ATM9001', 'ATMUSR9', DATE '2026-12-17', 'USD');
INSERT INTO Tmappingvalue (cestructura_origen, cestructura_destino, cnombre_origen, valor_origen, ccanal, valor_destino) VALUES
('ATM_REQ', 'Detail', 'TIPOCUENTA', '10', 'ATM9', 'AHO'),
('ATM_REQ', 'Detail', 'TIPOCUENTA', '20', 'ATM9', 'CTE');

-- Trampro (Detail2Trampro): the request, fixed width; secuencia (10) is its key.
INSERT INTO Tmessagestructure (cestructura, caracterdefin, formatofecha) VALUES ('entradaTrampro', NULL, NULL);
INSERT INTO Tmessagestructurefields (cestructura, cnombre, orden, posiciondeinicio, longitud, caracterrelleno, rellenoizquierda, tipocabecera, tipocampo) VALUES
('entradaTrampro', 'secuencia', 1, NULL, 10, '0', '1', NULL, NULL),
('entradaTrampro', 'TpArea-TRAN-CODE', 2, NULL, 4, '0', '1', NULL, NULL),
('entradaTrampro', 'TpArea-DEP-NO', 3, NULL, 3, '0', '1', NULL, NULL),
('entradaTrampro', 'TpArea-BRANCH-NO', 4, NULL, 3, '0', '1', NULL, NULL),
('entradaTrampro', 'Tparea-term', 5, NULL, 3, '0', '1', NULL, NULL),
('entradaTrampro', 'Tparea-TRMNL-NO', 6, NULL, 8, ' ', '0', NULL, NULL),
('entradaTrampro', 'Tparea-TRMNL-TYPE', 7, NULL, 1, ' ', '0', NULL, NULL),
('entradaTrampro', 'Tparea-CORR', 8, NULL, 1, ' ', '0', NULL, NULL),
('entradaTrampro', 'I-DEPARTAMENTO', 9, NULL, 3, '0', '1', NULL, NULL),
('entradaTrampro', 'I-NRO-OPR', 10, NULL, 6, '0', '1', NULL, NULL),
('entradaTrampro', 'I-CUENTA', 11, NULL, 10, '0', '1', NULL, NULL),
('entradaTrampro', 'I-VALOR', 12, NULL, 15, '0', '1', NULL, NULL),
('entradaTrampro', 'I-CHEQUES', 13, NULL, 15, '0', '1', NULL, NULL),
('entradaTrampro', 'I-TOTAL', 14, NULL, 15, '0', '1', NULL, NULL);

-- The answers. O-certif-DATE is yyyy/MM/dd; trama, O-OK-ERROR and W-... carry a length prefix where tipocabecera says so.
-- salidaTrampro: deposit receipt with its bank-book lines; salidaTrampro2: ticket; salidaTrampro22: bank book with a ticket;
-- salidaTrampro27: bank-book update; salidaTramproError (46 characters, shorter than any other answer): the error of the host.
INSERT INTO Tmessagestructure (cestructura, caracterdefin, formatofecha) VALUES ('salidaTrampro', NULL, NULL);
INSERT INTO Tmessagestructure (cestructura, caracterdefin, formatofecha) VALUES ('salidaTrampro2', NULL, NULL);
INSERT INTO Tmessagestructure (cestructura, caracterdefin, formatofecha) VALUES ('salidaTrampro22', NULL, NULL);
INSERT INTO Tmessagestructure (cestructura, caracterdefin, formatofecha) VALUES ('salidaTrampro27', NULL, NULL);
INSERT INTO Tmessagestructure (cestructura, caracterdefin, formatofecha) VALUES ('salidaTramproError', NULL, NULL);
INSERT INTO Tmessagestructurefields (cestructura, cnombre, orden, posiciondeinicio, longitud, caracterrelleno, rellenoizquierda, tipocabecera, tipocampo) VALUES
('salidaTrampro', 'secuencia', 1, NULL, 10, '0', '1', NULL, NULL),
('salidaTrampro', 'i-msg-terminal', 2, NULL, 8, ' ', '0', NULL, NULL),
('salidaTrampro', 'O-certif-DATE', 3, NULL, 10, ' ', '0', NULL, NULL),
('salidaTrampro', 'O-certif-CUENTA', 4, NULL, 10, '0', '1', NULL, NULL),
('salidaTrampro', 'O-CERTIF-CLI', 5, NULL, 30, ' ', '0', NULL, NULL),
('salidaTrampro', 'O-certif-NEMONICO', 6, NULL, 6, ' ', '0', NULL, NULL),
('salidaTrampro', 'O-certif-RV', 7, NULL, 1, ' ', '0', NULL, NULL),
('salidaTrampro', 'O-certif-VALOR', 8, NULL, 14, ' ', '1', NULL, NULL),
('salidaTrampro', 'o-certif-when-compiled', 9, NULL, 6, ' ', '0', NULL, NULL),
('salidaTrampro', 'o-certif-Prog', 10, NULL, 4, ' ', '0', NULL, NULL),
('salidaTrampro', 'O-certif-TRMNL-SEQ-NO', 11, NULL, 6, '0', '1', NULL, NULL),
('salidaTrampro', 'O-certif-SYS-SEQ-NO', 12, NULL, 8, '0', '1', NULL, NULL),
('salidaTrampro', 'O-certif-TRMNL-NO', 13, NULL, 4, '0', '1', NULL, NULL),
('salidaTrampro', 'O-certif-TELLER-NO', 14, NULL, 6, '0', '1', NULL, NULL),
('salidaTrampro', 'O-certif-TRN-CODE', 15, NULL, 4, '0', '1', NULL, NULL),
('salidaTrampro', 'O-CERTIF-MONEDA', 16, NULL, 1, ' ', '0', NULL, NULL),
('salidaTrampro', 'O-certif-VAL1', 17, NULL, 14, ' ', '1', NULL, NULL),
('salidaTrampro', 'O-certif-VAL4', 18, NULL, 14, ' ', '1', NULL, NULL),
('salidaTrampro', 'O-CERTIF-MSG1', 19, NULL, 40, ' ', '0', NULL, NULL),
('salidaTrampro', 'O-CERTIF-MSG2', 20, NULL, 40, ' ', '0', NULL, NULL),
('salidaTrampro', 'trama', 21, NULL, 0, NULL, NULL, '3', NULL),
('salidaTrampro2', 'secuencia', 1, NULL, 10, '0', '1', NULL, NULL),
('salidaTrampro2', 'i-msg-terminal', 2, NULL, 8, ' ', '0', NULL, NULL),
('salidaTrampro2', 'O-certif-DATE', 3, NULL, 10, ' ', '0', NULL, NULL),
('salidaTrampro2', 'O-certif-CUENTA', 4, NULL, 10, '0', '1', NULL, NULL),
('salidaTrampro2', 'O-certif-NEMONICO', 5, NULL, 6, ' ', '0', NULL, NULL),
('salidaTrampro2', 'O-certif-RV', 6, NULL, 1, ' ', '0', NULL, NULL),
('salidaTrampro2', 'O-certif-VALOR', 7, NULL, 14, ' ', '1', NULL, NULL),
('salidaTrampro2', 'o-certif-when-compiled', 8, NULL, 6, ' ', '0', NULL, NULL),
('salidaTrampro2', 'o-certif-Prog', 9, NULL, 4, ' ', '0', NULL, NULL),
('salidaTrampro2', 'O-certif-TRMNL-SEQ-NO', 10, NULL, 6, '0', '1', NULL, NULL),
('salidaTrampro2', 'O-certif-SYS-SEQ-NO', 11, NULL, 8, '0', '1', NULL, NULL),
('salidaTrampro2', 'O-certif-TRMNL-NO', 12, NULL, 4, '0', '1', NULL, NULL),
('salidaTrampro2', 'O-certif-TELLER-NO', 13, NULL, 6, '0', '1', NULL, NULL),
('salidaTrampro2', 'O-certif-TRN-CODE', 14, NULL, 4, '0', '1', NULL, NULL),
('salidaTrampro22', 'secuencia', 1, NULL, 10, '0', '1', NULL, NULL),
('salidaTrampro22', 'i-msg-terminal', 2, NULL, 8, ' ', '0', NULL, NULL),
('salidaTrampro22', 'O-certif-DATE', 3, NULL, 10, ' ', '0', NULL, NULL),
('salidaTrampro22', 'O-certif-CUENTA', 4, NULL, 10, '0', '1', NULL, NULL),
('salidaTrampro22', 'O-CERTIF-CLI', 5, NULL, 30, ' ', '0', NULL, NULL),
('salidaTrampro22', 'O-certif-NEMONICO', 6, NULL, 6, ' ', '0', NULL, NULL),
('salidaTrampro22', 'O-certif-RV', 7, NULL, 1, ' ', '0', NULL, NULL),
('salidaTrampro22', 'O-certif-VALOR', 8, NULL, 14, ' ', '1', NULL, NULL),
('salidaTrampro22', 'o-certif-when-compiled', 9, NULL, 6, ' ', '0', NULL, NULL),
('salidaTrampro22', 'o-certif-Prog', 10, NULL, 4, ' ', '0', NULL, NULL),
('salidaTrampro22', 'O-certif-TRMNL-SEQ-NO', 11, NULL, 6, '0', '1', NULL, NULL),
('salidaTrampro22', 'O-certif-SYS-SEQ-NO', 12, NULL, 8, '0', '1', NULL, NULL),
('salidaTrampro22', 'O-certif-TRMNL-NO', 13, NULL, 4, '0', '1', NULL, NULL),
('salidaTrampro22', 'O-certif-TELLER-NO', 14, NULL, 6, '0', '1', NULL, NULL),
('salidaTrampro22', 'O-certif-TRN-CODE', 15, NULL, 4, '0', '1', NULL, NULL),
('salidaTrampro22', 'trama', 16, NULL, 0, NULL, NULL, '3', NULL),
('salidaTrampro27', 'secuencia', 1, NULL, 10, '0', '1', NULL, NULL),
('salidaTrampro27', 'O-MENSAJE', 2, NULL, 40, ' ', '0', NULL, NULL),
('salidaTrampro27', 'O-OK-ERROR', 3, NULL, 0, NULL, NULL, '1', NULL),
('salidaTrampro27', 'trama', 4, NULL, 0, NULL, NULL, '3', NULL),
('salidaTramproError', 'secuencia', 1, NULL, 10, '0', '1', NULL, NULL),
('salidaTramproError', 'W-SCA-NUM-VALN', 2, NULL, 4, '0', '1', NULL, NULL),
('salidaTramproError', 'W-SCA-STATUS', 3, NULL, 2, ' ', '0', NULL, NULL),
('salidaTramproError', 'W-ERROR-DESC', 4, NULL, 30, ' ', '0', NULL, NULL);

-- Detail -> request. TramproTerminalMapper also fills the department, terminal type, operator and Tparea-term fields.
INSERT INTO Tmappingfields (cestructura_origen, cestructura_destino, cnombre_destino, orden, campos_origen, clase, valor) VALUES
('Detail', 'entradaTrampro', 'Tparea-TRMNL-NO', 1, 'terminal', 'com.torravio.uci.channel.transform.mapping.trampro.TramproTerminalMapper', NULL),
('Detail', 'entradaTrampro', 'TpArea-BRANCH-NO', 2, 'originoffice', 'com.torravio.uci.channel.transform.mapping.trampro.TramproBranchMapper', NULL),
('Detail', 'entradaTrampro', 'TpArea-TRAN-CODE', 3, 'transaction', NULL, NULL),
('Detail', 'entradaTrampro', 'Tparea-CORR', 4, 'reverse', 'com.torravio.uci.channel.transform.mapping.TpareaCorrTransform', NULL),
('Detail', 'entradaTrampro', 'I-CUENTA', 5, 'fin:1:CUENTA', 'com.torravio.uci.channel.transform.mapping.trampro.TramproAccountFinder', NULL),
('Detail', 'entradaTrampro', 'I-VALOR', 6, 'fin:1:VALOR', 'com.torravio.uci.channel.transform.mapping.trampro.TramproOtrosIngresos', NULL),
('Detail', 'entradaTrampro', 'I-CHEQUES', 7, 'fin:3:VALOR', 'com.torravio.uci.channel.transform.mapping.trampro.TramproBigDecimal', NULL),
('Detail', 'entradaTrampro', 'I-TOTAL', 8, 'fin:1:VALOR,fin:3:VALOR,fin:5:VALOR,fin:7:VALOR', 'com.torravio.uci.channel.transform.mapping.trampro.TramproCalculoTotal', NULL);

-- Answers -> Detail.
INSERT INTO Tmappingfields (cestructura_origen, cestructura_destino, cnombre_destino, orden, campos_origen, clase, valor) VALUES
('salidaTrampro', 'Detail', 'terminal', 1, 'i-msg-terminal', NULL, NULL),
('salidaTrampro', 'Detail', 'rsp:code', 2, NULL, NULL, '0'),
('salidaTrampro', 'Detail', 'rsp:userMessage', 3, NULL, NULL, 'TRANSACCION EXITOSA'),
('salidaTrampro', 'Detail', 'ctl:RECIBO', 4, NULL, 'com.torravio.uci.channel.transform.mapping.trampro.TramproReceipt', NULL),
('salidaTrampro', 'Detail', 'ctl:DOCUMENTO', 5, NULL, 'com.torravio.uci.channel.transform.mapping.trampro.TramproDocument', NULL),
('salidaTrampro', 'Detail', 'ctl:LIBRETA', 6, 'trama', 'com.torravio.uci.channel.transform.mapping.trampro.TramproBankBook', NULL),
('salidaTrampro2', 'Detail', 'terminal', 1, 'i-msg-terminal', NULL, NULL),
('salidaTrampro2', 'Detail', 'rsp:code', 2, NULL, NULL, '0'),
('salidaTrampro2', 'Detail', 'rsp:userMessage', 3, NULL, NULL, 'TRANSACCION EXITOSA'),
('salidaTrampro2', 'Detail', 'ctl:TICKET', 4, NULL, 'com.torravio.uci.channel.transform.mapping.trampro.TramproTicket', NULL),
('salidaTrampro22', 'Detail', 'terminal', 1, 'i-msg-terminal', NULL, NULL),
('salidaTrampro22', 'Detail', 'rsp:code', 2, NULL, NULL, '0'),
('salidaTrampro22', 'Detail', 'rsp:userMessage', 3, NULL, NULL, 'TRANSACCION EXITOSA'),
('salidaTrampro22', 'Detail', 'ctl:TICKET', 4, NULL, 'com.torravio.uci.channel.transform.mapping.trampro.TramproTicket', NULL),
('salidaTrampro22', 'Detail', 'ctl:LIBRETA', 5, 'trama', 'com.torravio.uci.channel.transform.mapping.trampro.TramproBankBook', NULL),
('salidaTrampro27', 'Detail', 'rsp:code', 1, NULL, NULL, '0'),
('salidaTrampro27', 'Detail', 'rsp:userMessage', 2, NULL, NULL, 'TRANSACCION EXITOSA'),
('salidaTrampro27', 'Detail', 'ctl:LIBRETA', 3, 'trama', 'com.torravio.uci.channel.transform.mapping.trampro.TramproBankBook', NULL),
('salidaTramproError', 'Detail', 'rsp:code', 1, NULL, NULL, 'TPR2000'),
('salidaTramproError', 'Detail', 'rsp:userMessage', 2, 'W-SCA-NUM-VALN,W-SCA-STATUS,W-ERROR-DESC', 'com.torravio.uci.channel.transform.mapping.trampro.TramproSalidaError', NULL);

-- Routing: subsystem 06 of company 2. 1001 deposit, 1002 withdrawal (ticket), 1003 bank-book print, 1004 bank-book update.
INSERT INTO Troutingtransactions (cpersona_compania, csubsistema, ctransaccion, versiontransaccion, tipotransaccion, cestructura_request, cestructura_response, cestructura_errorresponse) VALUES
(2, '06', '1001', '01', 'N', 'entradaTrampro', 'salidaTrampro', 'salidaTramproError'),
(2, '06', '1002', '01', 'N', 'entradaTrampro', 'salidaTrampro2', 'salidaTramproError'),
(2, '06', '1003', '01', 'N', 'entradaTrampro', 'salidaTrampro22', 'salidaTramproError'),
(2, '06', '1004', '01', 'N', 'entradaTrampro', 'salidaTrampro27', 'salidaTramproError');

-- Lookups: the teller terminal by its IP address, its Trampro registration, the user mapping of the cashier (type F), the branch of office 6.
INSERT INTO Terminal (cterminal, fhasta, cpersona_compania, csucursal, coficina, ipaddress, carea) VALUES ('TPRT0601', TIMESTAMP '2999-12-31 00:00:00', 2, 0, 6, '10.60.6.21', NULL);
INSERT INTO TTerminalMapper (cterminal, fhasta) VALUES ('TPRT0601', TIMESTAMP '2999-12-31 00:00:00');
INSERT INTO Tusermapping (codigocaja, codigousuario, fhasta, cusuario) VALUES ('061234', '0', TIMESTAMP '2999-12-31 00:00:00', 'TPRCAJERO1');
INSERT INTO Tbranchtrampromapping (cpersona_compania, coficina, sucursal) VALUES (2, 6, '015');

-- Descriptions of the Trampro mnemonics.
INSERT INTO TExternalDescriptionTransaction (ccanal, nemonico, descripcion) VALUES
('TPR', 'DEPEFE', 'DEPOSITO EFECTIVO'),
('TPR', 'DEPCHQ', 'DEPOSITO CHEQUE'),
('TPR', 'RETEFE', 'RETIRO EFECTIVO'),
('TPR', 'NOTDEB', 'NOTA DEBITO'),
('TPR', 'ACTLIB', 'ACTUALIZA LIBRETA');

-- UniBanca, fixed width: the sample UniBancaParser.main prints (0302: length header, type, bitmap, fields 2, 7, 11, 32, 33, 48; DATOSARCHIVO holds 91, 92, 101 and 128).
INSERT INTO Tmessagestructure (cestructura, caracterdefin, formatofecha) VALUES ('UBA_RETIROS_SAL', NULL, NULL);
INSERT INTO Tmessagestructurefields (cestructura, cnombre, orden, posiciondeinicio, longitud, caracterrelleno, rellenoizquierda, tipocabecera, tipocampo) VALUES
('UBA_RETIROS_SAL', 'LONGITUD', 1, 1, 2, '0', '1', NULL, NULL),
('UBA_RETIROS_SAL', 'TIPOMENSAJE', 2, 3, 4, NULL, NULL, NULL, NULL),
('UBA_RETIROS_SAL', 'BITMAP', 3, 7, 32, NULL, NULL, NULL, NULL),
('UBA_RETIROS_SAL', 'LONGPAN', 4, 39, 2, '0', '1', NULL, NULL),
('UBA_RETIROS_SAL', 'PAN', 5, 41, 16, NULL, NULL, NULL, NULL),
('UBA_RETIROS_SAL', 'FECHAHORA', 6, 57, 10, NULL, NULL, NULL, NULL),
('UBA_RETIROS_SAL', 'TRACE', 7, 67, 6, '0', '1', NULL, NULL),
('UBA_RETIROS_SAL', 'LONGADQUIRIENTE', 8, 73, 2, '0', '1', NULL, NULL),
('UBA_RETIROS_SAL', 'ADQUIRIENTE', 9, 75, 6, '0', '1', NULL, NULL),
('UBA_RETIROS_SAL', 'LONGREENVIO', 10, 81, 2, '0', '1', NULL, NULL),
('UBA_RETIROS_SAL', 'REENVIO', 11, 83, 6, '0', '1', NULL, NULL),
('UBA_RETIROS_SAL', 'LONGDATOSADICIONALES', 12, 89, 3, '0', '1', NULL, NULL),
('UBA_RETIROS_SAL', 'DATOSADICIONALES', 13, 92, 289, ' ', '0', NULL, NULL),
('UBA_RETIROS_SAL', 'DATOSARCHIVO', 14, 381, 36, '0', '0', NULL, NULL),
('UBA_RETIROS_SAL', 'FIN', 15, 417, 1, NULL, NULL, NULL, NULL);

-- UniBanca delimited: the two-byte length header, then the fields split on the separator, character 59.
INSERT INTO Tmessagestructure (cestructura, caracterdefin, formatofecha) VALUES ('UBA_RETIROS_SEP', 59, NULL);
INSERT INTO Tmessagestructurefields (cestructura, cnombre, orden, posiciondeinicio, longitud, caracterrelleno, rellenoizquierda, tipocabecera, tipocampo) VALUES
('UBA_RETIROS_SEP', 'LONGITUD', 1, NULL, NULL, NULL, NULL, NULL, NULL),
('UBA_RETIROS_SEP', 'TIPOMENSAJE', 2, NULL, NULL, NULL, NULL, NULL, NULL),
('UBA_RETIROS_SEP', 'PAN', 3, NULL, NULL, NULL, NULL, NULL, NULL),
('UBA_RETIROS_SEP', 'CODIGOPROCESO', 4, NULL, NULL, NULL, NULL, NULL, NULL),
('UBA_RETIROS_SEP', 'MONTO', 5, NULL, NULL, NULL, NULL, NULL, NULL),
('UBA_RETIROS_SEP', 'TRACE', 6, NULL, NULL, NULL, NULL, NULL, NULL),
('UBA_RETIROS_SEP', 'TERMINAL', 7, NULL, NULL, NULL, NULL, NULL, NULL);
