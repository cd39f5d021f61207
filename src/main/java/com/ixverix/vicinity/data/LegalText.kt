/*
 * Holds the age-gate and terms text as four fixed Copy values, one for each AppLanguage. Each
 * value pairs the screen strings with an eleven-item list of numbered Section entries. All of them
 * are private vals of a Kotlin object, so they are built once, in declaration order, the first
 * time LegalText is touched, and nothing reassigns them afterwards. Callers reach them only
 * through copy(language), which maps the language to its value and returns that same shared
 * instance on every call. Adding a language means adding its sections list, its Copy and a branch
 * in copy.
 */
package com.ixverix.vicinity.data

// Age-gate and terms text in each supported app language.
object LegalText {

    /**
     * One numbered clause of the terms. The number is part of the title string itself, as in "3.
     * ...", and is not taken from the clause's index in the list. Moving an entry within a
     * sections list therefore changes its position without renumbering it, so the title prefix and
     * the list order have to be kept in step by hand. Both fields are plain strings with no
     * markup. As a data class, two Sections with identical title and body compare equal and share
     * a hash code.
     */
    data class Section(val title: String, val body: String)

    /**
     * Gathers every user-facing string for one language into a single immutable value, so a caller
     * gets all of them through one lookup. All nine fields are required and none has a default, so
     * each language's Copy must supply every one of them or the file will not compile. consentAge
     * and consentTerms are two separate confirmation texts, and sections carries the clause list.
     * Being a data class, Copy also gets a generated copy(...) method. That method is distinct
     * from the object's copy(language): the first returns a modified duplicate of a Copy, while
     * the second picks one of the four prepared values.
     */
    data class Copy(
        val headline: String,
        val intro: String,
        val sections: List<Section>,
        val consentAge: String,
        val consentTerms: String,
        val cta: String,
        val underage: String,
        val readOnlyTitle: String,
        val siteNote: String,
    )

    /** The terms in [language]. */
    fun copy(language: AppLanguage): Copy = when (language) {
        /**
         * The when is used as an expression and has no else branch, so the compiler requires a
         * branch for every AppLanguage value. Adding a value to AppLanguage stops this file from
         * compiling until that value is mapped here. The branches can name vals declared further
         * down because the object's initialization finishes before any outside call to copy runs,
         * so each branch returns a fully built value. No language falls back to another: ENGLISH
         * maps only to englishCopy.
         */
        AppLanguage.ENGLISH -> englishCopy
        /**
         * Returns the same spanishCopy instance on every call rather than building the text again,
         * so repeated calls cost only the branch match. Because the instance is shared, callers
         * that want altered text must use Copy's generated copy(...) to make their own duplicate.
         */
        AppLanguage.SPANISH -> spanishCopy
        /**
         * The Chinese value differs from the others only in its content. Its bodies are single
         * literals, and its disclaimer uses escaped curly quotation marks. Which value is returned
         * depends only on the enum case matched here.
         */
        AppLanguage.CHINESE -> chineseCopy
        /**
         * The order of the branches has no effect on the result, because each AppLanguage value
         * matches exactly one branch. This last branch is no catch-all and covers VIETNAMESE only.
         */
        AppLanguage.VIETNAMESE -> vietnameseCopy
    }

    // English (en). Sections are declared before the Copy that uses them.
    private val englishSections = listOf(
        Section(
            "1. Eligibility (18+)",
            "You must be at least 18 years old, or the age of majority in your jurisdiction, " +
                "whichever is higher, to use Tel-a. By entering, you represent and warrant that you meet " +
                "this requirement. We may suspend or terminate access for anyone we reasonably believe to " +
                "be underage. If you are under 18, you must close the app now."
        ),
        Section(
            "2. Adult content notice",
            "Tel-a connects strangers for anonymous conversation. Direct message text is end-to-end " +
                "encrypted, so we cannot read it unless you report it. We do not proactively review " +
                "conversations. You may encounter mature, explicit, or offensive material, including " +
                "sexual content. Suspected sexual content is blurred on your device until you explicitly " +
                "consent, per chat, but no filter is perfect, and you accept this risk."
        ),
        Section(
            "3. Prohibited conduct. Zero tolerance",
            "You must not use Tel-a to: (a) contact, solicit, or exchange content with minors, or share " +
                "any content that sexualizes minors (reported to authorities without exception); " +
                "(b) harass, stalk, threaten, or defame others; (c) send sexual content to anyone who has " +
                "not consented to receive it; (d) share another person's private information; (e) engage in " +
                "any illegal activity, including the sale of prohibited goods in the marketplace; or " +
                "(f) impersonate others or misrepresent your age. Violations result in immediate, permanent removal."
        ),
        Section(
            "4. Blocking & reporting",
            "You can block or report any user at any time from a chat or profile. Blocking is immediate " +
                "and mutual, the other person can no longer reach you. When you report a message, a copy " +
                "of that message. Decrypted on your device. Is sent with the report so we can review it. " +
                "Reports are reviewed for enforcement action, up to permanent bans."
        ),
        Section(
            "5. Anonymity & privacy",
            "Tel-a accounts are anonymous: no real names, photos, phone numbers, or emails. Direct " +
                "message text is end-to-end encrypted on your device; room messages and shared media are " +
                "not. Your precise location never leaves your phone, only an approximate position " +
                "(rounded to roughly a neighborhood) is used to show distance. Do not share personal " +
                "information you would not tell a stranger; anything you voluntarily reveal in a chat is " +
                "your own responsibility."
        ),
        Section(
            "6. Meeting people & marketplace safety",
            "Everyone here is a stranger. We do not verify identities, run background checks, or vet " +
                "marketplace listings. If you choose to meet someone or complete a transaction in person, " +
                "you do so entirely at your own risk. Meet in public places, tell someone where you are " +
                "going, and never send money in advance."
        ),
        Section(
            "7. Your content",
            "You are solely responsible for everything you post or send. You retain ownership of your " +
                "content, and grant us only the limited technical license needed to transmit and display " +
                "it within the app. We may remove any public content (feed posts, listings, room messages) " +
                "that violates these terms."
        ),
        Section(
            "8. Disclaimer of warranties",
            "Tel-a is provided \"as is\" and \"as available\", without warranties of any kind, express " +
                "or implied, including merchantability, fitness for a particular purpose, and " +
                "non-infringement. We do not warrant that the service will be uninterrupted, secure, or " +
                "error-free, or that any content is accurate or safe."
        ),
        Section(
            "9. Limitation of liability",
            "To the maximum extent permitted by law, Tel-a and its operators shall not be liable for " +
                "any indirect, incidental, special, consequential, or punitive damages, including personal " +
                "injury, emotional distress, or losses arising from interactions or meetings with other " +
                "users, resulting from your use of the app. Where liability cannot be excluded, it is " +
                "limited to the greatest extent the law allows."
        ),
        Section(
            "10. Indemnification",
            "You agree to indemnify and hold harmless Tel-a and its operators from any claims, damages, " +
                "or expenses (including reasonable legal fees) arising from your content, your conduct, " +
                "or your breach of these terms."
        ),
        Section(
            "11. Termination & changes",
            "We may suspend or terminate your access at any time for violating these terms. We may " +
                "update these terms; material changes will be shown in-app and require renewed acceptance. " +
                "Continued use after acceptance constitutes agreement."
        ),
    )

    /**
     * English text for the age gate. Its sections are the eleven entries built just above, each
     * body joined at compile time from literal pieces with +. Every piece except the last ends
     * with a space, so words do not run together at the joins. If a piece loses its trailing
     * space, the last word of that piece merges with the first word of the next one in the
     * displayed text. The age of 18 is written as literal text in headline-adjacent fields such as
     * intro, consentAge, cta and underage, and in the first section, rather than read from a
     * shared number. Changing the age therefore means editing each of those strings in all four
     * languages.
     */
    private val englishCopy = Copy(
        headline = "Adults only",
        intro = "Tel-a is strictly for people 18 or older. Conversations are unmoderated and may contain adult themes, strong language, or sexual content.",
        sections = englishSections,
        consentAge = "I confirm I am 18 years of age or older.",
        consentTerms = "I have read and agree to the Terms of Use, including the adult content notice.",
        cta = "I'm 18+. Enter Tel-a",
        underage = "Under 18? Please close the app. This service is not for you.",
        readOnlyTitle = "Terms & Safety",
        siteNote = "The full Terms of Use and Privacy Policy are also available at terms.example.",
    )

    // Spanish (es).
    private val spanishSections = listOf(
        Section(
            "1. Requisitos (18+)",
            "Debes tener al menos 18 años. O la mayoría de edad en tu jurisdicción, lo que sea mayor. " +
                "Para usar Tel-a. Al entrar, declaras y garantizas que cumples este requisito. Podemos " +
                "suspender o cancelar el acceso de cualquier persona que razonablemente creamos que es " +
                "menor de edad. Si eres menor de 18 años, debes cerrar la aplicación ahora."
        ),
        Section(
            "2. Aviso de contenido para adultos",
            "Tel-a conecta a desconocidos para conversar de forma anónima. El texto de los mensajes " +
                "directos está cifrado de extremo a extremo, así que no podemos leerlo salvo que lo " +
                "denuncies. No revisamos las conversaciones de forma proactiva. Puedes encontrar material " +
                "adulto, explícito u ofensivo, incluido contenido sexual. El posible contenido sexual se " +
                "difumina en tu dispositivo hasta que des tu consentimiento explícito, chat por chat, " +
                "pero ningún filtro es perfecto y aceptas ese riesgo."
        ),
        Section(
            "3. Conductas prohibidas. Tolerancia cero",
            "No debes usar Tel-a para: (a) contactar, captar o intercambiar contenido con menores, ni " +
                "compartir contenido que sexualice a menores (se denuncia a las autoridades sin excepción); " +
                "(b) acosar, hostigar, amenazar o difamar a otros; (c) enviar contenido sexual a quien no " +
                "haya consentido recibirlo; (d) difundir información privada de otra persona; (e) realizar " +
                "cualquier actividad ilegal, incluida la venta de bienes prohibidos en el mercado; o " +
                "(f) suplantar a otros o falsear tu edad. Las infracciones conllevan la expulsión " +
                "inmediata y permanente."
        ),
        Section(
            "4. Bloqueo y denuncias",
            "Puedes bloquear o denunciar a cualquier usuario en cualquier momento desde un chat o un " +
                "perfil. El bloqueo es inmediato y mutuo: la otra persona ya no puede contactarte. Cuando " +
                "denuncias un mensaje, se envía con la denuncia una copia de ese mensaje, descifrada en " +
                "tu dispositivo, para que podamos revisarlo. Las denuncias se revisan para tomar medidas, " +
                "hasta llegar al bloqueo permanente."
        ),
        Section(
            "5. Anonimato y privacidad",
            "Las cuentas de Tel-a son anónimas: sin nombres reales, fotos, números de teléfono ni " +
                "correos. El texto de los mensajes directos se cifra de extremo a extremo en tu " +
                "dispositivo; los mensajes de sala y los archivos compartidos no. Tu ubicación exacta " +
                "nunca sale de tu teléfono: solo se usa una posición aproximada (redondeada más o menos " +
                "a un barrio) para mostrar la distancia. No compartas información personal que no le " +
                "dirías a un desconocido; lo que reveles voluntariamente en un chat es tu responsabilidad."
        ),
        Section(
            "6. Seguridad al conocer gente y en el mercado",
            "Aquí todos son desconocidos. No verificamos identidades, no hacemos comprobaciones de " +
                "antecedentes ni revisamos los anuncios. Si decides quedar con alguien o cerrar una " +
                "transacción en persona, lo haces bajo tu propia responsabilidad. Queda en lugares " +
                "públicos, avisa a alguien de adónde vas y nunca envíes dinero por adelantado."
        ),
        Section(
            "7. Tu contenido",
            "Eres el único responsable de todo lo que publiques o envíes. Conservas la propiedad de tu " +
                "contenido y solo nos concedes la licencia técnica limitada necesaria para transmitirlo " +
                "y mostrarlo dentro de la aplicación. Podemos eliminar cualquier contenido público " +
                "(publicaciones, anuncios, mensajes de salas) que incumpla estos términos."
        ),
        Section(
            "8. Exención de garantías",
            "Tel-a se ofrece \"tal cual\" y \"según disponibilidad\", sin garantías de ningún tipo, " +
                "expresas o implícitas, incluidas las de comerciabilidad, idoneidad para un fin concreto " +
                "y no infracción. No garantizamos que el servicio sea ininterrumpido, seguro o libre de " +
                "errores, ni que ningún contenido sea exacto o seguro."
        ),
        Section(
            "9. Limitación de responsabilidad",
            "En la máxima medida permitida por la ley, Tel-a y sus operadores no serán responsables de " +
                "daños indirectos, incidentales, especiales, consecuentes o punitivos. Incluidos daños " +
                "personales, angustia emocional o pérdidas derivadas de interacciones o encuentros con " +
                "otros usuarios. Resultantes de tu uso de la aplicación. Cuando la responsabilidad no " +
                "pueda excluirse, se limita al máximo que permita la ley."
        ),
        Section(
            "10. Indemnización",
            "Aceptas indemnizar y eximir de responsabilidad a Tel-a y a sus operadores frente a " +
                "cualquier reclamación, daño o gasto (incluidos honorarios legales razonables) derivado " +
                "de tu contenido, tu conducta o tu incumplimiento de estos términos."
        ),
        Section(
            "11. Cancelación y cambios",
            "Podemos suspender o cancelar tu acceso en cualquier momento por incumplir estos términos. " +
                "Podemos actualizar estos términos; los cambios importantes se mostrarán en la aplicación " +
                "y requerirán una nueva aceptación. El uso continuado tras la aceptación constituye tu acuerdo."
        ),
    )

    /**
     * Spanish counterpart, with the same nine fields and an eleven-entry sections list whose
     * numbered titles match the English clauses one for one. A clause added, removed or reordered
     * in one language needs the same change here, so that a given number refers to the same clause
     * in every translation. Its bodies follow the same + joining with trailing spaces as the
     * English ones.
     */
    private val spanishCopy = Copy(
        headline = "Solo para adultos",
        intro = "Tel-a es estrictamente para personas de 18 años o más. Las conversaciones no están moderadas y pueden contener temas adultos, lenguaje fuerte o contenido sexual.",
        sections = spanishSections,
        consentAge = "Confirmo que tengo 18 años o más.",
        consentTerms = "He leído y acepto los Términos de Uso, incluido el aviso sobre contenido para adultos.",
        cta = "Tengo 18+. Entrar en Tel-a",
        underage = "¿Menor de 18? Cierra la aplicación. Este servicio no es para ti.",
        readOnlyTitle = "Términos y seguridad",
        siteNote = "Los Términos de Uso y la Política de Privacidad completos también están disponibles en terms.example.",
    )

    // Chinese (zh).
    private val chineseSections = listOf(
        Section(
            "1. 使用资格（18+）",
            "你必须年满 18 周岁，或达到你所在司法辖区的成年年龄（以较高者为准），才能使用 Tel-a。进入即表示你声明并保证符合该要求。对于我们有合理理由认为未成年的用户，我们可暂停或终止其访问。如果你未满 18 岁，请立即关闭本应用。"
        ),
        Section(
            "2. 成人内容告知",
            "Tel-a 让陌生人匿名交流。私聊文字采用端到端加密，除非你举报，否则我们无法读取；我们也不会主动审查对话。你可能会遇到成人的、露骨的或令人不适的内容，包括性内容。疑似性内容会在你的设备上模糊显示，直到你在该聊天中明确同意为止，但没有任何过滤是完美的，你需自行承担这一风险。"
        ),
        Section(
            "3. 禁止行为，零容忍",
            "你不得使用 Tel-a 从事以下行为：(a) 联系、诱骗未成年人或与其交换内容，或分享任何将未成年人性化的内容（一律报警处理）；(b) 骚扰、跟踪、威胁或诽谤他人；(c) 向未同意接收的人发送性内容；(d) 泄露他人私人信息；(e) 从事任何违法活动，包括在集市中售卖违禁物品；或 (f) 冒充他人或谎报年龄。违规者将被立即永久移除。"
        ),
        Section(
            "4. 拉黑与举报",
            "你可以随时在聊天或个人资料中拉黑或举报任何用户。拉黑立即生效且双向：对方将无法再联系你。当你举报某条消息时，该消息会在你的设备上解密并随举报一并发送，以便我们审查。举报将据此审查处理，最重可永久封禁。"
        ),
        Section(
            "5. 匿名与隐私",
            "Tel-a 账号是匿名的：没有真实姓名、照片、电话号码或电子邮箱。私聊文字在你的设备上进行端到端加密；房间消息和共享媒体则不加密。你的精确位置绝不会离开手机，仅使用大致位置（约精确到街区）来显示距离。请勿分享你不会告诉陌生人的个人信息；你在聊天中自愿透露的一切均由你自行负责。"
        ),
        Section(
            "6. 见面与交易安全",
            "这里的每个人都是陌生人。我们不核实身份、不做背景调查、也不审核集市商品。如果你选择与人见面或当面交易，风险完全由你自行承担。请约在公共场所、告诉他人你的去向，并且绝不要提前打款。"
        ),
        Section(
            "7. 你的内容",
            "你对自己发布或发送的一切内容负全部责任。你保留内容的所有权，仅授予我们在应用内传输和展示所需的有限技术许可。对于违反本条款的公开内容（动态、商品信息、房间消息），我们可予以删除。"
        ),
        Section(
            "8. 免责声明",
            "Tel-a 按\u201c现状\u201d和\u201c现有\u201d方式提供，不作任何明示或默示的保证，包括适销性、特定用途适用性和不侵权。我们不保证服务不中断、安全或无差错，也不保证任何内容准确或安全。"
        ),
        Section(
            "9. 责任限制",
            "在法律允许的最大范围内，Tel-a 及其运营者不对任何间接、附带、特殊、后果性或惩罚性损害承担责任，包括人身伤害、精神痛苦，或因与其他用户互动或见面而产生的损失。在责任无法排除的情况下，其限度以法律允许的最大程度为准。"
        ),
        Section(
            "10. 赔偿",
            "对于因你的内容、你的行为或你违反本条款而引起的任何索赔、损害或费用（包括合理的律师费），你同意向 Tel-a 及其运营者作出赔偿并使其免受损害。"
        ),
        Section(
            "11. 终止与变更",
            "若你违反本条款，我们可随时暂停或终止你的访问。我们可能更新本条款；重大变更将在应用内展示并需要重新接受。接受后继续使用即视为同意。"
        ),
    )

    /**
     * Chinese counterpart. Its section bodies are single string literals with no + joins, so no
     * spacing between pieces has to be kept. The 18-year threshold still appears as plain text in
     * intro, consentAge, cta and underage, and in the first section. The eleven titles use the
     * same numeric prefixes as the other languages.
     */
    private val chineseCopy = Copy(
        headline = "仅限成年人",
        intro = "Tel-a 仅限年满 18 周岁的人士使用。对话不设人工审核，可能包含成人话题、粗俗语言或性内容。",
        sections = chineseSections,
        consentAge = "我确认我已年满 18 周岁。",
        consentTerms = "我已阅读并同意《使用条款》，包括其中的成人内容告知。",
        cta = "我已满 18 岁，进入 Tel-a",
        underage = "未满 18 岁？请关闭本应用。本服务不适合你。",
        readOnlyTitle = "条款与安全",
        siteNote = "完整的《使用条款》和《隐私政策》也可在 terms.example 查看。",
    )

    // Vietnamese (vi).
    private val vietnameseSections = listOf(
        Section(
            "1. Điều kiện sử dụng (18+)",
            "Bạn phải từ 18 tuổi trở lên. Hoặc đủ tuổi thành niên theo pháp luật nơi bạn sống, tùy theo mức nào cao hơn. Để dùng Tel-a. Khi vào ứng dụng, bạn cam đoan và bảo đảm rằng mình đáp ứng yêu cầu này. Chúng tôi có thể tạm ngưng hoặc chấm dứt quyền truy cập của bất kỳ ai mà chúng tôi có cơ sở hợp lý để tin là chưa đủ tuổi. Nếu bạn dưới 18 tuổi, hãy đóng ứng dụng ngay."
        ),
        Section(
            "2. Thông báo về nội dung người lớn",
            "Tel-a kết nối những người lạ để trò chuyện ẩn danh. Nội dung tin nhắn trực tiếp được mã hóa đầu cuối nên chúng tôi không thể đọc trừ khi bạn báo cáo. Chúng tôi không chủ động xem xét các cuộc trò chuyện. Bạn có thể gặp nội dung người lớn, phản cảm hoặc gây khó chịu, bao gồm nội dung tình dục. Nội dung nghi là tình dục sẽ được làm mờ trên máy bạn cho đến khi bạn đồng ý rõ ràng, theo từng cuộc trò chuyện. Nhưng không bộ lọc nào hoàn hảo, và bạn chấp nhận rủi ro này."
        ),
        Section(
            "3. Hành vi bị cấm. Không khoan nhượng",
            "Bạn không được dùng Tel-a để: (a) liên hệ, dụ dỗ hoặc trao đổi nội dung với trẻ vị thành niên, hoặc chia sẻ bất kỳ nội dung nào tình dục hóa trẻ vị thành niên (sẽ bị báo cho cơ quan chức năng, không có ngoại lệ); (b) quấy rối, theo dõi, đe dọa hoặc bôi nhọ người khác; (c) gửi nội dung tình dục cho người chưa đồng ý nhận; (d) phát tán thông tin riêng tư của người khác; (e) thực hiện bất kỳ hoạt động phi pháp nào, kể cả bán hàng cấm trên chợ; hoặc (f) mạo danh người khác hay khai sai tuổi. Vi phạm sẽ bị xóa tài khoản ngay lập tức và vĩnh viễn."
        ),
        Section(
            "4. Chặn & báo cáo",
            "Bạn có thể chặn hoặc báo cáo bất kỳ ai bất cứ lúc nào từ cuộc trò chuyện hoặc trang cá nhân. Việc chặn có hiệu lực ngay và hai chiều. Người kia không còn liên hệ được với bạn. Khi bạn báo cáo một tin nhắn, một bản sao của tin nhắn đó. Được giải mã trên máy bạn. Sẽ được gửi kèm để chúng tôi xem xét. Báo cáo được xem xét để xử lý, cao nhất là cấm vĩnh viễn."
        ),
        Section(
            "5. Ẩn danh & quyền riêng tư",
            "Tài khoản Tel-a là ẩn danh: không tên thật, ảnh, số điện thoại hay email. Nội dung tin nhắn trực tiếp được mã hóa đầu cuối ngay trên máy bạn; tin nhắn phòng và tệp chia sẻ thì không. Vị trí chính xác của bạn không bao giờ rời khỏi điện thoại. Chỉ một vị trí gần đúng (làm tròn ở mức khu phố) được dùng để hiển thị khoảng cách. Đừng chia sẻ thông tin cá nhân mà bạn sẽ không nói với người lạ; mọi thứ bạn tự nguyện tiết lộ trong cuộc trò chuyện là trách nhiệm của bạn."
        ),
        Section(
            "6. An toàn khi gặp gỡ & mua bán",
            "Mọi người ở đây đều là người lạ. Chúng tôi không xác minh danh tính, không kiểm tra lý lịch và không thẩm định tin rao vặt. Nếu bạn chọn gặp ai đó hoặc giao dịch trực tiếp, bạn hoàn toàn tự chịu rủi ro. Hãy gặp ở nơi công cộng, báo cho ai đó biết bạn đi đâu, và đừng bao giờ chuyển tiền trước."
        ),
        Section(
            "7. Nội dung của bạn",
            "Bạn hoàn toàn chịu trách nhiệm về mọi thứ mình đăng hoặc gửi. Bạn giữ quyền sở hữu nội dung của mình và chỉ cấp cho chúng tôi giấy phép kỹ thuật giới hạn cần thiết để truyền tải và hiển thị nội dung đó trong ứng dụng. Chúng tôi có thể gỡ bất kỳ nội dung công khai nào (bài đăng, tin rao vặt, tin nhắn phòng) vi phạm các điều khoản này."
        ),
        Section(
            "8. Miễn trừ bảo đảm",
            "Tel-a được cung cấp \"nguyên trạng\" và \"tùy khả dụng\", không kèm bảo đảm dưới bất kỳ hình thức nào, dù rõ ràng hay ngụ ý, bao gồm khả năng thương mại, sự phù hợp cho một mục đích cụ thể và không vi phạm quyền của bên thứ ba. Chúng tôi không bảo đảm dịch vụ sẽ không gián đoạn, an toàn hay không có lỗi, cũng không bảo đảm bất kỳ nội dung nào là chính xác hay an toàn."
        ),
        Section(
            "9. Giới hạn trách nhiệm",
            "Trong phạm vi tối đa pháp luật cho phép, Tel-a và những người vận hành sẽ không chịu trách nhiệm cho bất kỳ thiệt hại gián tiếp, ngẫu nhiên, đặc biệt, hệ quả hay mang tính trừng phạt nào. Bao gồm thương tích cá nhân, tổn thương tinh thần, hoặc mất mát phát sinh từ việc tương tác hay gặp gỡ người dùng khác. Do bạn sử dụng ứng dụng. Khi trách nhiệm không thể loại trừ, nó được giới hạn ở mức tối đa mà pháp luật cho phép."
        ),
        Section(
            "10. Bồi hoàn",
            "Bạn đồng ý bồi hoàn và giữ cho Tel-a cùng những người vận hành không bị thiệt hại trước mọi khiếu nại, thiệt hại hoặc chi phí (bao gồm phí luật sư hợp lý) phát sinh từ nội dung của bạn, hành vi của bạn, hoặc việc bạn vi phạm các điều khoản này."
        ),
        Section(
            "11. Chấm dứt & thay đổi",
            "Chúng tôi có thể tạm ngưng hoặc chấm dứt quyền truy cập của bạn bất cứ lúc nào nếu bạn vi phạm các điều khoản này. Chúng tôi có thể cập nhật điều khoản; những thay đổi quan trọng sẽ được hiển thị trong ứng dụng và cần bạn chấp nhận lại. Tiếp tục sử dụng sau khi chấp nhận đồng nghĩa với việc bạn đồng ý."
        ),
    )

    /**
     * Vietnamese counterpart and the last value the object builds. copy(language) relies on it
     * being assigned, which holds because object initialization runs every property initializer in
     * order before any member is used from outside. Like the other three, it repeats the eleven
     * clause titles with the same number prefixes. Its siteNote names the same website as the
     * other languages' siteNote strings, so changing that site means editing all four of them
     * together.
     */
    private val vietnameseCopy = Copy(
        headline = "Chỉ dành cho người lớn",
        intro = "Tel-a chỉ dành cho người từ 18 tuổi trở lên. Các cuộc trò chuyện không được kiểm duyệt và có thể chứa chủ đề người lớn, ngôn từ thô tục hoặc nội dung tình dục.",
        sections = vietnameseSections,
        consentAge = "Tôi xác nhận tôi đã đủ 18 tuổi trở lên.",
        consentTerms = "Tôi đã đọc và đồng ý với Điều khoản Sử dụng, bao gồm thông báo về nội dung người lớn.",
        cta = "Tôi đã đủ 18+. Vào Tel-a",
        underage = "Chưa đủ 18 tuổi? Vui lòng đóng ứng dụng. Dịch vụ này không dành cho bạn.",
        readOnlyTitle = "Điều khoản & An toàn",
        siteNote = "Điều khoản Sử dụng và Chính sách Quyền riêng tư đầy đủ cũng có tại terms.example.",
    )
}
