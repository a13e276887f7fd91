package com.elnorex.byos.ui.theme

/**
 * Dark palette: base swaps black and white, so code using base.black gets White here. Neutral
 * backgrounds use dark grays (bodyBg Gray900), yet background and statusbarBg stay White.
 * Parameter names such as hightlight and activeFelxi must match DSColors exactly as spelled.
 */
private val darkColors: DSColors = DSColors(
    base = Base(
        black = White,
        white = Black
    ),
    neutral = Neutral(
        legal = Gray200,
        displaySmall = Gray300,
        helpTextBody = Gray300,
        inverseText = White,
        body = Gray400,
        dark = Gray500,
        emphasized = Gray600,
        bodyBg = Gray900,
        darkBg = Gray900,
        formFieldBg = Gray800,
        headerBg = Gray600,
        scrim = Gray600,
        navicon = Gray500,
        selected = Gray400,
        selectedBg = Gray800,
        separate = Gray900,
        toastBg = WhiteA70,
        divider = BlackA40,
        iconGray = Gray400,
        background = White,
        disabled = Gray200,
        focused = Gray800,
        focusBg = Gray900,
        statusbarBg = White,
        activeFelxi = Gray300,
        inactiveFelxi = Gray500,
        textDetail = White,
        inactive = Gray900
    ),
    primary = Primary(
        active = Yellow100,
        hoveredBg = Yellow300,
        default = Yellow500,
        darkBg = Yellow900,
        hoveredContent = Yellow100
    ),
    secondary = Secondary(
        hoveredBg = Teal100,
        hoveredBorder = Teal700,
        darkBg = Teal900,
        default = Teal500,
        active = Teal700,
        darkContent = Teal700
    ),
    membership = Membership(
        bg = Pink100,
        default = Pink500,
        border = Pink900,
        hoveredBg = Pink100,
        content = Pink500,
        borderActive = Pink500
    ),
    hightlight = Highlight(
        bg = Purple100,
        default = Purple500,
        border = Purple900,
        hoveredBg = Purple100,
        hoveredContent = Purple500,
        borderActive = Purple500,
        bgHover = Purple100
    ),
    error = Error(
        bg = Red100,
        default = Red500,
        border = Red900,
        hoveredBg = Red500,
        content = Red700
    ),
    success = Success(
        bg = Green100,
        default = Green500,
        border = Green900,
        hoveredBg = Green500,
        content = Green500
    ),
    warning = Warning(
        bg = Orange100,
        default = Orange500,
        border = Orange900,
        hoveredBg = Orange500,
        content = Orange500
    ),
    info = Info(
        bg = Blue100,
        default = Blue500,
        border = Blue900,
        hoveredBg = Blue500,
        content = Blue500
    ),
    link = Link(
        default = Teal700,
        hoveredBg = Teal900,
        hoveredContent = Gray400,
        border = Gray200,
        bgHover = Gray200,
        bgLabel = Black,
        activeFelxi = Gray500
    )

)

/**
 * Returns the same shared instance on every call rather than building a new palette.
 */
fun getDarkColors(): DSColors = darkColors
