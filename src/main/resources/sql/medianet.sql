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
