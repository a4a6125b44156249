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

-- oBanInter: the reply, 144 characters.
INSERT INTO Tmessagestructurefields (cestructura, cnombre, orden, posiciondeinicio, longitud, caracterrelleno, rellenoizquierda, tipocabecera, tipocampo) VALUES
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
