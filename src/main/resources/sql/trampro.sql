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
